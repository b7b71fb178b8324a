/*
 * Declares callbacks that show a ShareInfoResponse data bean, clear a list, show messages and
 * toggle loading.
 */
package app.view;

import com.sysavex.tianshui.bean.ShareInfoResponse;

import app.base.BaseView;

/**
 * 分享视图。
 */
public interface ShareInfoView extends BaseView {
    void showShareInfo(ShareInfoResponse.DataBean data);

    void clearList();

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
