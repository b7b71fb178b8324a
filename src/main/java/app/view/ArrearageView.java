/*
 * Declares callbacks for an arrearage screen: start, end, retry and done signals, a summary stat
 * bean and a plate string. Payment hooks take a WeChatPay order data bean, show a pay message or
 * report a cancel.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryArrearageStaBean;
import com.sysavex.tianshui.bean.WeChatPay;

import app.base.BaseView;

public interface ArrearageView extends BaseView {
    void onArrearageStart();

    void onArrearageEnd();

    void showArrearageStat(QueryArrearageStaBean.DataBean data);

    void clearList();

    void showPayMessage(String msg);

    void onPayCancel();

    void startPayment(WeChatPay.SENDPAYORDERWEIXINRESPONSEBean.DataBean data);

    void showMessage(String message);

    void showPlate(String plate);

    void onArrearageRetry();

    void onArrearageDone();
}
