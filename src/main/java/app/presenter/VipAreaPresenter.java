package app.presenter;

import android.content.Context;

import app.view.VipAreaOrgView;

import app.api.ApiService;

import app.base.BaseView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

public class VipAreaPresenter {

    public ApiService api;

    public VipAreaOrgView view;

    public Context context;

    public VipAreaPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (VipAreaOrgView) view;
    }

    /**
     * After this, a callback from a request still in flight dereferences a null view. Call it only
     * once no request is pending.
     */
    public void detachView() {
        this.view = null;
    }

    public void queryVipAreaCards() {
        // showEmpty and hideEmpty bracket the request as its busy state. A non-zero code or a
        // failure only hides it.
        this.view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);
        api.queryVipAreaCardByOrgId(context, token)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    this.view.hideEmpty();
                    if ("0".equalsIgnoreCase(response.getCode())) {
                        this.view.showOrgCards(response.getData());
                    }
                }, throwable -> {
                    this.view.hideEmpty();
                });
    }

}
