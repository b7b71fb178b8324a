/*
 * Runs a wallet top-up for a RechargeView in two steps. queryChargePrices loads the offered
 * amounts, then one of the two order calls creates an order from the chosen values.
 * createRechargeOrder passes the reply data to showOrderNo, while createWeChatRechargeOrder passes
 * its reply data to startWeChatPay. Both take the same five strings, and the caller chooses which
 * one to call. Every call reads the current token, shows loading until a reply or an error
 * arrives, and is cancelled by detachView.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.AliPayOrderResponse;
import com.sysavex.tianshui.bean.BalanceChargeResponse;
import com.sysavex.tianshui.bean.WeChatPayResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.RechargeView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BalanceChargePresenter {
    public ApiService api;
    public Context context;
    public RechargeView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BalanceChargePresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (RechargeView) view;
    }

    /**
     * Clearing cancels any order request still running, so no order reply reaches the view after
     * it detaches.
     */
    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void queryChargePrices() {
        // Loading opens before the token is read and is the first thing closed in both callbacks.
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryBalanceChargePrice(context, token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((BalanceChargeResponse response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        view.showRechargeResult(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * All five arguments go to the api unchanged as strings; this method does not check or format
     * amounts.
     */
    public void createRechargeOrder(String type, String acctBalance, String rechargeCode, String money, String payType) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.createRechargeOrder(context, token, type, acctBalance, rechargeCode, money, payType)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((AliPayOrderResponse response) -> {
                    // A reply with any code other than "0" only shows its message, and showOrderNo
                    // is not called.
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        view.showOrderNo(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * Same request shape as createRechargeOrder, but it goes through createWeChatRechargeOrder and
     * expects a WeChatPayResponse.
     */
    public void createWeChatRechargeOrder(String type, String acctBalance, String rechargeCode, String money, String payType) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.createWeChatRechargeOrder(context, token, type, acctBalance, rechargeCode, money, payType)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((WeChatPayResponse response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        // Only code "0" hands the data to startWeChatPay. Starting the payment
                        // itself is left to the view.
                        view.startWeChatPay(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
