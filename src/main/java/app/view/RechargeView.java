/*
 * Declares callbacks for a balance recharge: an order number, a pay URL, a WeChatPayResponse data
 * bean to start payment, a recharge result bean, dialog dismissal, messages and loading.
 */
package app.view;

import com.sysavex.tianshui.bean.BalanceChargeResponse;
import com.sysavex.tianshui.bean.WeChatPayResponse;

import app.base.BaseView;

public interface RechargeView extends BaseView {
    void showOrderNo(String orderNo);

    void showPayUrl(String url);

    void startWeChatPay(WeChatPayResponse.DataBean data);

    void dismissDialog();

    void showRechargeResult(BalanceChargeResponse.DataBean data);

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
