/*
 * Drives a VipAreaCardView through the card-buying flow: looking up card types or one card,
 * creating card coupons, submitting an order and paying for cards. Every method shows loading,
 * reads the stored token and calls the matching ApiService method. On the main thread it then
 * hides loading and branches on the response code, where "0" is success. Stream errors always end
 * in onError with a fixed network-busy message. attachView must run first because each method
 * calls the view before making the request.
 */
package app.presenter;

import android.content.Context;

import app.view.VipAreaCardView;

import com.sysavex.tianshui.bean.CardBuyBean;

import app.api.ApiService;

import app.base.BaseView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

public class CardPresenter {

    public Context context;

    public ApiService api;

    public VipAreaCardView view;

    public CardPresenter(Context context, ApiService api) {
        this.context = context;
        this.api = api;
    }

    public void attachView(BaseView view) {
        this.view = (VipAreaCardView) view;
    }

    /**
     * Passes type straight to the card-type query. Code "0" lists the results through
     * showCardTypes; other codes report the server message through onError.
     */
    public void queryCardByCardType(String type) {
        this.view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        api.queryVipAreaCardByCardType(context, token, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    this.view.hideLoading();
                    // equals is called on the literal, so a null code is treated as a failure
                    // rather than throwing.
                    if ("0".equals(response.getCode())) {
                        this.view.showCardTypes(response.getData());
                    } else {
                        this.view.onError(response.getMessage());
                    }

                }, throwable -> {

                    this.view.hideLoading();
                    this.view.onError("网络繁忙，请稍后再试");

                });
    }

    /**
     * Sends orgId to the card-number query. A refusal from the server goes to showAreaCardError,
     * while a stream error uses onError instead.
     */
    public void queryCardByCardNo(String orgId) {
        this.view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        api.queryVipAreaCardByCardNo(context, token, orgId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    this.view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        this.view.showAreaCard(response.getData());
                    } else {
                        this.view.showAreaCardError(response.getMessage());
                    }

                }, throwable -> {

                    this.view.hideLoading();
                    this.view.onError("网络繁忙，请稍后再试");
                    throwable.getMessage();

                });
    }

    /**
     * Creates coupons for bean with the task list. Code "5006" gets its own hint through
     * showCardNoHint, separate from other failures.
     */
    public void createCardCoupons(CardBuyBean bean, ArrayList<String> taskList) {
        this.view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        api.createCardCoupons(context, bean, token, taskList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    this.view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        // bean.getType() is read when the response arrives, so any change to bean
                        // after the call shows up here.
                        this.view.showCreateResult(response.getData(), bean.getType());
                    } else if ("5006".equals(response.getCode())) {
                        this.view.showCardNoHint(response.getMessage());
                    } else {
                        this.view.onError(response.getMessage());
                    }

                }, throwable -> {

                    this.view.hideLoading();
                    this.view.onError("网络繁忙，请稍后再试");
                    throwable.getMessage();

                });
    }

    /**
     * Success goes to showCreateResult, as in createCardCoupons, so that callback alone does not
     * tell the view which of the two calls finished.
     */
    public void submitCardOrder(CardBuyBean bean, String payType) {
        this.view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        api.submitCardOrder(context, bean, token, payType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    this.view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        this.view.showCreateResult(response.getData(), bean.getType());
                    } else {
                        this.view.onError(response.getMessage());
                    }

                }, throwable -> {

                    this.view.hideLoading();
                    this.view.onError("网络繁忙，请稍后再试");
                    throwable.getMessage();

                });
    }

    /**
     * The API takes orderNo before payType, the reverse of this method's parameter order. Success
     * is reported as showAreaCardEmpty and a server refusal as showCardTips.
     */
    public void purchaseCard(CardBuyBean bean, String payType, String orderNo, ArrayList<String> cardNoList) {
        this.view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        api.buyCard(context, bean, token, orderNo, payType, cardNoList)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    this.view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        this.view.showAreaCardEmpty();
                    } else {
                        this.view.showCardTips(response.getMessage());
                    }

                }, throwable -> {

                    this.view.hideLoading();
                    this.view.onError("网络繁忙，请稍后再试");
                    throwable.getMessage();

                });
    }

    public void detachView() {
    }
}
