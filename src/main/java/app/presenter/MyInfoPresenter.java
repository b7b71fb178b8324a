/*
 * Fetches the signed-in person's base info with the stored token and hands it to a MyInfoView,
 * either to show in place or to open a detail screen. loadUserInfo and loadUserInfoDetail share
 * one request path and differ only in the flag they pass down. Requests live in the
 * CompositeDisposable that detachView clears before it drops the view.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.CustPersonBaseInfo;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.MyInfoView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import storage.UserStorage;

public class MyInfoPresenter {
    public Context context;
    public ApiService api;
    public UserStorage userStorage;
    public MyInfoView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public MyInfoPresenter(Context context, ApiService api, UserStorage userStorage) {
        this.context = context;
        this.api = api;
        this.userStorage = userStorage;
    }

    public void attachView(BaseView view) {
        this.view = (MyInfoView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void loadUserInfo() {
        queryBaseInfo(false);
    }

    public void loadUserInfoDetail() {
        queryBaseInfo(true);
    }

    /**
     * open picks openUserInfo when true and showUserInfo when false. The codes "-10000" and
     * "-10001" both go to onLoginExpired instead of showing a message.
     */
    private void queryBaseInfo(boolean open) {
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryCustPersonBaseInfo(context, token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((CustPersonBaseInfo response) -> {
                    if ("0".equals(response.getCode())) {
                        if (open) {
                            view.openUserInfo(response.getData());
                        } else {
                            view.showUserInfo(response.getData());
                        }
                    } else if ("-10000".equals(response.getCode()) || "-10001".equals(response.getCode())) {
                        view.onLoginExpired();
                    } else {
                        // Any other code shows the server's message. A transport failure shows a
                        // fixed busy text instead, and no loading indicator is used on either
                        // path.
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }
}
