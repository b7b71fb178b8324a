/*
 * Sends a new login password with the stored token and calls showTip when the server accepts it.
 * The empty state is shown during the request and hidden on both reply and failure, and any
 * non-zero code shows the server's message. detachView disposes the pending request.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.TipView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class SetLoginPsdPresenter {
    public ApiService api;
    public Context context;
    public TipView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SetLoginPsdPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (TipView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    /**
     * The password is sent as given; no matching or strength check happens here.
     */
    public void setLoginPassword(String password) {
        view.showEmpty();
        disposables.add(api.setLoginPassword(context, SharedPreferencesUtil.getToken(context), password)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.hideEmpty();
                    if ("0".equals(response.getCode())) {
                        view.showTip();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideEmpty();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
