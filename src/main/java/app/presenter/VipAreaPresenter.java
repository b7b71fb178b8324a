/*
 * Loads cards from queryVipAreaCardByOrgId for a VipAreaOrgView and keeps the subscription so
 * detachView can cancel it. showEmpty and hideEmpty bracket the request, and only a "0" code
 * passes data to showOrgCards.
 */
package app.presenter;

import android.content.Context;

import app.view.VipAreaOrgView;

import app.api.ApiService;

import app.base.BaseView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

public class VipAreaPresenter {

    public ApiService api;

    public VipAreaOrgView view;

    /**
     * Holds each query's subscription until detachView clears it.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public Context context;

    public VipAreaPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (VipAreaOrgView) view;
    }

    /**
     * Disposes the request still in flight, so its callback never sees the null view.
     */
    public void detachView() {
        // clear, not dispose, keeps the container usable, so a later attachView and query can
        // still add new subscriptions.
        disposables.clear();
        this.view = null;
    }

    public void queryVipAreaCards() {
        this.view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryVipAreaCardByOrgId(context, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    this.view.hideEmpty();
                    if ("0".equalsIgnoreCase(response.getCode())) {
                        this.view.showOrgCards(response.getData());
                    }
                }, throwable -> {
                    this.view.hideEmpty();
                }));
    }

}
