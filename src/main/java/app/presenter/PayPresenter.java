/*
 * Every method sends one request for the stored token and brackets it with showEmpty and
 * hideEmpty. A "0" code goes to a view callback, while any other code or a transport failure goes
 * to showMessage. The alias methods hold no logic of their own; they only choose whether
 * getAliPayOrder, getWeChatPayOrder or checkPayPassword runs. The token is read from shared
 * preferences on each call. All requests share the CompositeDisposable that detachView clears.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.AliPayOrderResponse;
import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.VipCardInfoByPlNoBean;
import com.sysavex.tianshui.bean.WeChatPay;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.WeChatPayView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Pays a card order. The Alipay order string goes to startAliPay, the WeChat prepay data to
 * startWxPay; a checked pay password calls onPayRetry, whose balance payOrder ends in onPayDone.
 * The three card screens call the same steps under their own names.
 */
public class PayPresenter {
    public ApiService api;
    public Context context;
    public WeChatPayView view;
    /**
     * Shared by every request, so detachView can cancel all of them at once with clear().
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PayPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        // The cast requires the attached view to implement WeChatPayView, the type that declares
        // every callback used below.
        this.view = (WeChatPayView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    /**
     * Looks up the card options for parkNo and orgId. The view receives only the vipCardList
     * inside the response data.
     */
    public void queryParkInfo(String parkNo, String orgId) {
        view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryVipCardInfoByPlNo(context, token, parkNo, orgId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((VipCardInfoByPlNoBean response) -> {
                    view.hideEmpty();
                    if ("0".equals(response.getCode())) {
                        view.showVipCardOptions(response.getData().getVipCardList());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideEmpty();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * Same as aliPay; both names end in getAliPayOrder with the arguments unchanged.
     */
    public void payByAlipay(String orderId, String businessType, String extra, String appId) {
        getAliPayOrder(orderId, businessType, extra, appId);
    }

    public void aliPay(String orderId, String businessType, String extra, String appId) {
        getAliPayOrder(orderId, businessType, extra, appId);
    }

    /**
     * businessType and extra fill the second and third slots after the token, followed by appId.
     * hideEmpty runs before the code check, so the busy state ends on every reply.
     */
    public void getAliPayOrder(String orderId, String businessType, String extra, String appId) {
        view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.getAliPayOrder(context, token, orderId, businessType, extra, appId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((AliPayOrderResponse response) -> {
                    view.hideEmpty();
                    if ("0".equals(response.getCode())) {
                        view.startAliPay(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideEmpty();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * payByWeChat and weChatPay both forward unchanged to getWeChatPayOrder.
     */
    public void payByWeChat(String orderId, String businessType, String extra, String appId) {
        getWeChatPayOrder(orderId, businessType, extra, appId);
    }

    public void weChatPay(String orderId, String businessType, String extra, String appId) {
        getWeChatPayOrder(orderId, businessType, extra, appId);
    }

    public void getWeChatPayOrder(String orderId, String businessType, String extra, String appId) {
        view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.getWeChatPayOrder(context, token, orderId, businessType, extra, appId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((WeChatPay reply) -> {
                    view.hideEmpty();
                    // The code and data are read from the inner WeChat bean, which is unwrapped
                    // after hideEmpty has already run.
                    WeChatPay.SENDPAYORDERWEIXINRESPONSEBean response = reply.getSENDPAYORDERWEIXINRESPONSE();
                    if ("0".equals(response.getCode())) {
                        view.startWxPay(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideEmpty();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * Only checks the password through checkPayPassword; the balance charge is a separate payOrder
     * request.
     */
    public void payByBalance(String password) {
        checkPayPassword(password);
    }

    /**
     * Identical to payByBalance.
     */
    public void payWithBalance(String password) {
        checkPayPassword(password);
    }

    /**
     * A non-"0" code shows the server's message and does not call onPayRetry.
     */
    public void checkPayPassword(String password) {
        view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.checkPayPassword(context, token, password)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.hideEmpty();
                    if ("0".equals(response.getCode())) {
                        view.onPayRetry();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideEmpty();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * Sends payType, orderId, amount, businessType, extra and orgId to payCardOrder, in that
     * order, after the token. This is the only step that reports onPayDone, and it does not check
     * a password itself.
     */
    public void payOrder(String payType, String orderId, String amount, String businessType, String extra, String orgId) {
        view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.payCardOrder(context, token, payType, orderId, amount, businessType, extra, orgId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.hideEmpty();
                    if ("0".equals(response.getCode())) {
                        view.onPayDone();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideEmpty();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
