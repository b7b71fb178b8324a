/*
 * Lists and toggles per-account settings for a SecretAccountView. queryAccounts fetches the list,
 * and setAccountOpen sends one account type's on/off choice. Both read the token from
 * SharedPreferencesUtil at call time, show loading until a reply or an error arrives, and keep
 * their subscription in disposables so detachView can cancel it. attachView must come first, since
 * every path calls the view.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.AcctNoSecretBean;
import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.SecretAccountView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import storage.UserStorage;

public class AcctPresenter {
    public Context context;
    public ApiService api;
    public UserStorage userStorage;
    public SecretAccountView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AcctPresenter(Context context, ApiService api, UserStorage userStorage) {
        this.context = context;
        this.api = api;
        this.userStorage = userStorage;
    }

    public void attachView(BaseView view) {
        this.view = (SecretAccountView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void queryAccounts() {
        // hideLoading runs first in both callbacks, so the indicator closes before the list or the
        // message appears.
        view.showLoading();
        disposables.add(api.queryAcctNoSecret(context, SharedPreferencesUtil.getToken(context))
                .observeOn(RxSchedulers.mainThread())
                .subscribe((AcctNoSecretBean response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        view.showAccountList(response.getData());
                    } else {
                        // A non-"0" code empties the list before showing the server's message, so
                        // rows from an earlier load do not stay on screen next to the error.
                        view.clearList();
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void setAccountOpen(int acctType, boolean open) {
        view.showLoading();
        // The int and the boolean are sent as strings. For example, acctType 2 with open=true
        // sends "2" and "1", and open=false sends "2" and "0".
        disposables.add(api.updateAcctNoSecret(context, SharedPreferencesUtil.getToken(context), String.valueOf(acctType), open ? "1" : "0")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        // Success only signals that the choice was saved. The list is not fetched
                        // again here, so the caller decides whether to call queryAccounts.
                        view.onSecretAccountSaved();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
