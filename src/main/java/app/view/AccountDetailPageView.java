/*
 * Declares callbacks for a paged account detail screen: a batch of rows with its page index, list
 * clearing, messages and a loading indicator.
 */
package app.view;

import com.sysavex.tianshui.bean.AccountDetailResponse;

import java.util.ArrayList;

import app.base.BaseView;

public interface AccountDetailPageView extends BaseView {
    void showDetailPage(ArrayList<AccountDetailResponse.DataBean.DataListBean> list, int indexPage);

    void clearList();

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
