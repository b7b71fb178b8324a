/*
 * Declares callbacks that show the QueryOrderParkMsgByOrderIdBean data bean for one order, show
 * messages and toggle loading.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryOrderParkMsgByOrderIdBean;

import app.base.BaseView;

public interface OrderDetailView extends BaseView {
    void showLoading();

    void hideLoading();

    void showOrderDetail(QueryOrderParkMsgByOrderIdBean.DataBean data);

    void showMessage(String message);
}
