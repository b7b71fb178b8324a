/*
 * Links a phone number to an account identified by openid. sendCode requests an SMS code for the
 * phone, and bindPhone submits the phone, code, openid and binding type. A successful bind is
 * saved through AccountPresenter.saveLogin, which stores the login and posts the alias event,
 * before the view is told. Both calls pass an empty string as the first api argument after
 * context, and both keep their subscription in disposables for detachView.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.QuickLoginResponse;


import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.PhoneBindView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import storage.UserStorage;

public class BindPhonePresenter {
    public ApiService api;
    public Context context;
    public UserStorage userStorage;
    public PhoneBindView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BindPhonePresenter(ApiService api, Context context, UserStorage userStorage) {
        this.api = api;
        this.context = context;
        this.userStorage = userStorage;
    }

    public void attachView(BaseView view) {
        this.view = (PhoneBindView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void sendCode(String phone) {
        // Passes the fixed "5" as the last argument. Only reply code "0" counts as success; any
        // other code shows the server's message.
        disposables.add(api.sendSmsCode(context, "", phone, "5")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        view.onBindDone();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    public void bindPhone(String phone, String code, String openid, String bindingType) {
        // showEmpty and hideEmpty bracket the bind request, and hideEmpty runs first in both
        // outcomes.
        view.showEmpty();
        disposables.add(api.bindPhone(context, "", openid, bindingType, phone, code)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QuickLoginResponse response) -> {
                    view.hideEmpty();
                    if ("0".equals(response.getCode())) {
                        // The login is stored before onBindStart, so the view can read the saved
                        // token and user id once it is notified.
                        AccountPresenter.saveLogin(context, response.getData());
                        view.onBindStart();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideEmpty();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
