/*
 * Drives the fee and payment steps for one parking order and reports to a CarFeeView. Showing the
 * fee needs two requests in sequence, first the car fee and then the bill, and their results are
 * shown together. Each other method sends a single request. Every request is framed by onFeeStart
 * and onFeeEnd. The city variants forward to the plain methods with some of their arguments. All
 * subscriptions, including the nested bill request, go into the CompositeDisposable that
 * detachView clears.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.AliPayOrderResponse;
import com.sysavex.tianshui.bean.BillQueryResponse;
import com.sysavex.tianshui.bean.CarFee;
import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.RecordInfo;
import com.sysavex.tianshui.bean.WeChatPay;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.util.ArrayList;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.CarFeeView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class PayOrderPresenter {
    public ApiService api;
    public Context context;
    public CarFeeView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PayOrderPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (CarFeeView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void queryFee(String parkCode, String carNum, String orderId, String cardNo, String couponType, String disValue, String payType) {
        view.onFeeStart();
        // The token is read once and reused for both the fee request and the bill request, so both
        // run under the same login.
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryParkCarFee(context, token, parkCode, carNum, orderId, cardNo, couponType, disValue, payType)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((CarFee carFee) -> {
                    // The car fee reply keeps its code and data inside an inner bean, which is
                    // unwrapped before the code check.
                    CarFee.QYERYPARKCARFEERESPONSEBean fee = carFee.getQYERYPARKCARFEERESPONSE();
                    // A non-"0" fee code stops here. The view ends its busy state and hides the
                    // fee loader, but no message is shown and the bill is never queried.
                    if (!"0".equals(fee.getCode())) {
                        view.onFeeEnd();
                        view.hideFeeLoading();
                        return;
                    }
                    // The bill request starts only after a successful fee reply. It is added to
                    // the same composite, so detaching also cancels this second step.
                    disposables.add(api.queryBill(context, token, orderId)
                            .observeOn(RxSchedulers.mainThread())
                            .subscribe((BillQueryResponse bill) -> {
                                view.onFeeEnd();
                                if ("0".equals(bill.getCode())) {
                                    // fee is captured from the outer reply, so the view receives
                                    // the fee data and the bill data in a single call.
                                    view.showFeeDetail(fee.getData(), bill.getData());
                                } else {
                                    view.showMessage(bill.getMessage());
                                }
                            }, (Throwable e) -> {
                                // A bill transport failure still calls onFeeEnd. The start hook
                                // was called once for the whole chain, and exactly one end call
                                // reaches the view on each path.
                                view.onFeeEnd();
                                view.showMessage("网络繁忙，请稍后再试");
                            }));
                }, (Throwable e) -> {
                    view.onFeeEnd();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * Uses the same payOrder request as payFreeOrder but maps the codes differently. "5000" goes
     * to showFeeError, "5005" goes to showFeeHint, and every other code, "0" included, goes to
     * showFeePlate with the server message.
     */
    public void queryArrears(String orderId, String cardId, String paySrcType) {
        view.onFeeStart();
        disposables.add(api.payOrder(context, SharedPreferencesUtil.getToken(context), orderId, cardId, paySrcType)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.onFeeEnd();
                    if ("5000".equals(response.getCode())) {
                        view.showFeeError(response.getMessage());
                    } else if ("5005".equals(response.getCode())) {
                        view.showFeeHint(response.getMessage());
                    } else {
                        view.showFeePlate(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.onFeeEnd();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * Here only "5000" counts as an empty bill and calls showBillEmpty. Any other code, "0"
     * included, shows the server message.
     */
    public void payFreeOrder(String orderId, String cardId, String paySrcType) {
        view.onFeeStart();
        disposables.add(api.payOrder(context, SharedPreferencesUtil.getToken(context), orderId, cardId, paySrcType)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.onFeeEnd();
                    if ("5000".equals(response.getCode())) {
                        view.showBillEmpty();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.onFeeEnd();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void aliPayOrder(String orderId, String paySrcType, String cardId, String appId, String isParkPay, String password) {
        view.onFeeStart();
        // The four request arguments after the token are orderId, paySrcType, cardId and appId, in
        // that order. On code "0" the data goes to showPayMessage.
        disposables.add(api.getAliPayOrder(context, SharedPreferencesUtil.getToken(context), orderId, paySrcType, cardId, appId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((AliPayOrderResponse response) -> {
                    view.onFeeEnd();
                    if ("0".equals(response.getCode())) {
                        view.showPayMessage(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.onFeeEnd();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void aliPayCityOrder(String payType, String orderId, String payAmount, String paySrcType, String carNum,
                                ArrayList<RecordInfo> recordList, String appId, String cardId, String isParkPay, String password) {
        // Forwards six of its arguments to aliPayOrder, which builds the request from them.
        aliPayOrder(orderId, paySrcType, cardId, appId, isParkPay, password);
    }

    public void weChatPayOrder(String orderId, String paySrcType, String cardId, String appId, String isParkPay, String password) {
        view.onFeeStart();
        disposables.add(api.getWeChatPayOrder(context, SharedPreferencesUtil.getToken(context), orderId, paySrcType, cardId, appId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((WeChatPay reply) -> {
                    // As with the fee reply, the WeChat result sits in an inner bean and is
                    // unwrapped first. On code "0" its data goes to startPayment.
                    WeChatPay.SENDPAYORDERWEIXINRESPONSEBean response = reply.getSENDPAYORDERWEIXINRESPONSE();
                    view.onFeeEnd();
                    if ("0".equals(response.getCode())) {
                        view.startPayment(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.onFeeEnd();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void weChatPayCityOrder(String payType, String orderId, String payAmount, String paySrcType, String carNum,
                                   ArrayList<RecordInfo> recordList, String appId, String cardId, String isParkPay, String password) {
        // Forwards to weChatPayOrder with the same six arguments in matching order.
        weChatPayOrder(orderId, paySrcType, cardId, appId, isParkPay, password);
    }

    public void checkPayPassword(String password) {
        view.onFeeStart();
        disposables.add(api.checkPayPassword(context, SharedPreferencesUtil.getToken(context), password)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.onFeeEnd();
                    if ("0".equals(response.getCode())) {
                        // Code "0" means the password was accepted and calls onFeeRetry; this
                        // request does not pay anything by itself.
                        view.onFeeRetry();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.onFeeEnd();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void balancePayOrder(String payType, String orderId, String money, String paySrcType, String cardId, String orgId, String password) {
        view.onFeeStart();
        // All six values go to payCardOrder in the order received; onFeeDone fires only when the
        // reply code is "0".
        disposables.add(api.payCardOrder(context, SharedPreferencesUtil.getToken(context), payType, orderId, money, paySrcType, cardId, orgId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.onFeeEnd();
                    if ("0".equals(response.getCode())) {
                        view.onFeeDone();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.onFeeEnd();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void balancePayCityOrder(String payType, String orderId, String payAmount, String paySrcType, String carNum,
                                    ArrayList<RecordInfo> recordList, String cardId, String password) {
        // Passes payAmount as the money argument and an empty string as orgId to balancePayOrder.
        balancePayOrder(payType, orderId, payAmount, paySrcType, cardId, "", password);
    }
}
