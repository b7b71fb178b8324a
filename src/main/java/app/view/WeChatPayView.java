package app.view;

import com.sysavex.tianshui.bean.VipCardInfoByPlNoBean;
import com.sysavex.tianshui.bean.WeChatPay;

import java.util.List;

import app.base.BaseView;

/**
 * Each pay outcome has its own callback: onPayDone, onPayCancel, onPayRetry; startAliPay and
 * startWxPay start the two pay SDKs with the order the backend made.
 */
public interface WeChatPayView extends BaseView {
    void showPayOrderNo(String orderNo);

    void clearList();

    void showVipCardOptions(List<VipCardInfoByPlNoBean.DataBean.VipCardListBean> list);

    void showMessage(String message);

    void startWxPay(WeChatPay.SENDPAYORDERWEIXINRESPONSEBean.DataBean data);

    void onPayRetry();

    void showEmpty();

    void hideEmpty();

    void startAliPay(String orderInfo);

    void onPayDone();

    void onPayCancel();
}
