/*
 * Requests an SMS code for a phone number and a purpose type. On success it calls clearInputs on
 * the attached QuickLoginView; otherwise it shows the server message, and a failed request shows a
 * fixed network message. bindView, unbindView and requestQuickLogin only forward to attachView,
 * detachView and sendCode, so either name can be used.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.QuickLoginView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import storage.UserStorage;

public class LoginPresenter {
    public ApiService api;
    public Context context;
    public UserStorage userStorage;
    public QuickLoginView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public LoginPresenter(ApiService api, Context context, UserStorage userStorage) {
        this.api = api;
        this.context = context;
        this.userStorage = userStorage;
    }

    public void attachView(BaseView view) {
        // Throws ClassCastException if the view is not a QuickLoginView.
        this.view = (QuickLoginView) view;
    }

    public void bindView(BaseView view) {
        attachView(view);
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void unbindView() {
        detachView();
    }

    public void sendCode(String phone, String type) {
        // The stored token and the type are passed through unchecked.
        disposables.add(api.sendSmsCode(context, SharedPreferencesUtil.getToken(context), phone, type)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        view.clearInputs();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    public void requestQuickLogin(String phone, String type) {
        sendCode(phone, type);
    }
}
