/*
 * Sends one id with the user's token to submitRequest. On a "0" reply it asks the ListRefreshView
 * to refresh, and otherwise it shows the server's message. The subscription is kept in
 * disposables, and detachView clears it before dropping the view, so a cancelled request no longer
 * reaches the view.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.NormalResponse;

import app.schedulers.RxSchedulers;

import app.base.BaseView;

import app.api.ApiService;

import app.view.ListRefreshView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

public class ResultPresenter {
    public ApiService api;
    public ListRefreshView view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public Context context;

    public ResultPresenter(Context context, ApiService api) {
        this.context = context;
        this.api = api;
    }

    public void attachView(BaseView view) {
        this.view = (ListRefreshView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    /**
     * Loading is shown before the token is read, and both callbacks hide it again. The id is sent
     * unchanged.
     */
    public void submit(String opinionId) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.submitRequest(context, token, opinionId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse normalResponse) -> {
                    view.hideLoading();
                    if ("0".equals(normalResponse.getCode())) {
                        // A successful submit triggers a list refresh and shows no message of its
                        // own.
                        view.onRefreshRequested();
                    } else {
                        view.showMessage(normalResponse.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    e.getMessage();
                    // A transport error shows the fixed busy-network text instead of a server
                    // message.
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
