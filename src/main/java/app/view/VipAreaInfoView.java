/*
 * Declares callbacks for a list of VipArea card info beans, with clear and empty hooks and two
 * error hooks, showAreaError and onError.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryVipAreaCardInfoBean;

import java.util.List;

import app.base.BaseView;

/**
 * 区域 VIP 详情视图。
 */
public interface VipAreaInfoView extends BaseView {
    void showAreaCardInfo(List<QueryVipAreaCardInfoBean.DataBean> list);

    void clearList();

    void showAreaError(String message);

    void showEmptyArea();

    void onError(String errorMessage);
}
