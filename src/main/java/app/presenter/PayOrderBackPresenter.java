/*
 * Settles outstanding parking orders for the stored token. It queries the arrears status, opens an
 * Alipay or WeChat pay order, checks a pay password, or pays from balance. Every request is
 * bracketed by onArrearageStart and onArrearageEnd, and the end hook runs on both success and
 * failure before any result callback. The pay methods turn RecordInfo lists into id strings
 * through joinOrderIds. All subscriptions share one CompositeDisposable that detachView clears.
 */
package app.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.sysavex.tianshui.bean.AliPayOrderResponse;
import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.QueryArrearageStaBean;
import com.sysavex.tianshui.bean.RecordInfo;
import com.sysavex.tianshui.bean.WeChatPay;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.ArrearageView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class PayOrderBackPresenter {
    public ApiService api;
    public Context context;
    public ArrearageView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PayOrderBackPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (ArrearageView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    /**
     * orderIds are joined with commas before sending, so ["A1", "B2"] becomes "A1,B2" and an empty
     * list sends an empty string.
     */
    public void queryArrearage(String payType, List<String> orderIds) {
        view.onArrearageStart();
        disposables.add(api.queryArrearageSta(context, SharedPreferencesUtil.getToken(context), payType, TextUtils.join(",", orderIds))
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QueryArrearageStaBean response) -> {
                    // The end hook runs before the code check, so the view leaves its busy state
                    // whatever the outcome.
                    view.onArrearageEnd();
                    if ("0".equals(response.getCode())) {
                        view.showArrearageStat(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.onArrearageEnd();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * Collects each record's order id in list order and joins the ids with commas. For example,
     * two records with ids 11 and 12 give "11,12", and an empty list gives "". A null list throws
     * NullPointerException at the loop.
     */
    private String joinOrderIds(ArrayList<RecordInfo> recordInfos) {
        List<String> ids = new ArrayList<>();
        for (RecordInfo info : recordInfos) {
            ids.add(info.getOrderId());
        }
        return TextUtils.join(",", ids);
    }

    public void payByAlipay(String totalFee, String actFee, ArrayList<RecordInfo> recordInfos, String appId, String orderType, String code, String password) {
        view.onArrearageStart();
        // The request carries the joined ids, the fixed value "103" as it stands, orderType and
        // appId. On code "0" the response data goes to showPayMessage.
        disposables.add(api.getAliPayOrder(context, SharedPreferencesUtil.getToken(context), joinOrderIds(recordInfos), "103", orderType, appId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((AliPayOrderResponse response) -> {
                    view.onArrearageEnd();
                    if ("0".equals(response.getCode())) {
                        view.showPayMessage(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.onArrearageEnd();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void payByWeChat(String totalFee, String actFee, ArrayList<RecordInfo> recordInfos, String appId, String orderType, String code, String password) {
        view.onArrearageStart();
        disposables.add(api.getWeChatPayOrder(context, SharedPreferencesUtil.getToken(context), joinOrderIds(recordInfos), "103", orderType, appId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((WeChatPay reply) -> {
                    // The WeChat reply wraps its code and data in an inner bean, so the result is
                    // unwrapped before the end hook and the code check.
                    WeChatPay.SENDPAYORDERWEIXINRESPONSEBean response = reply.getSENDPAYORDERWEIXINRESPONSE();
                    view.onArrearageEnd();
                    if ("0".equals(response.getCode())) {
                        view.startPayment(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.onArrearageEnd();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * A "0" code means the password was accepted and triggers onArrearageRetry. Any other code
     * shows the server's message without a retry.
     */
    public void verifyPayPassword(String password) {
        view.onArrearageStart();
        disposables.add(api.checkPayPassword(context, SharedPreferencesUtil.getToken(context), password)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.onArrearageEnd();
                    if ("0".equals(response.getCode())) {
                        view.onArrearageRetry();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.onArrearageEnd();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void payByBalance(String totalFee, String actFee, ArrayList<RecordInfo> recordInfos, String appId, String orderType, String password) {
        view.onArrearageStart();
        // Pays from balance with payType "5", the joined ids and actFee as the amount, then "103"
        // and orderType, with an empty string as the last argument. onArrearageDone fires only on
        // code "0".
        disposables.add(api.payCardOrder(context, SharedPreferencesUtil.getToken(context), "5", joinOrderIds(recordInfos), actFee, "103", orderType, "")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.onArrearageEnd();
                    if ("0".equals(response.getCode())) {
                        view.onArrearageDone();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.onArrearageEnd();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
