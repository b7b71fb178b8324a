/*
 * Declares callbacks for a parking fee screen. A fee result comes in one call as a CarFee data
 * bean paired with a BillQueryResponse entity, and separate hooks cover no fee, an empty bill, fee
 * errors, hints and the plate. Start, end, retry and done signals and a hide-loading hook track
 * the fee state. Payment hooks take a WeChatPay order data bean, show a pay message or report a
 * cancel.
 */
package app.view;

import com.sysavex.tianshui.bean.BillQueryResponse;
import com.sysavex.tianshui.bean.CarFee;
import com.sysavex.tianshui.bean.WeChatPay;

import app.base.BaseView;

public interface CarFeeView extends BaseView {
    void showFeePlate(String plate);

    void onFeeStart();

    void showFeeHint(String hint);

    void clearList();

    void showFeeDetail(CarFee.QYERYPARKCARFEERESPONSEBean.DataBean dataBean, BillQueryResponse.DataEntity dataEntity);

    void showMessage(String message);

    void showNoFee();

    void showBillEmpty();

    void onFeeEnd();

    void showFeeError(String message);

    void onFeeRetry();

    void onPayCancel();

    void startPayment(WeChatPay.SENDPAYORDERWEIXINRESPONSEBean.DataBean data);

    void showPayMessage(String msg);

    void hideFeeLoading();

    void onFeeDone();
}
