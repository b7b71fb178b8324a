/*
 * Drives an account screen through a UserInfoView: it checks the stored login, fetches the current
 * user's info with the saved token, and writes the account flags back through
 * SharedPreferencesUtil. All requests go into one CompositeDisposable, so detachView can cancel
 * them before it drops the view. Every method that touches view needs attachView to have run
 * first. The static saveLogin and saveUserInfo are also called from other presenters, such as
 * BindPhonePresenter, so a new login is stored the same way everywhere. Setting a pay password
 * ends by querying user info again, so the updated flags are both stored and shown.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.EventBean;
import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.QuickLoginResponse;
import com.sysavex.tianshui.bean.UserInfoNowResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.UserInfoView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class AccountPresenter {
    public ApiService api;
    public Context context;
    public UserInfoView view;
    /**
     * Holds every request still running. clear() in detachView disposes them but leaves the
     * container usable after a later attachView, which dispose() would not.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public AccountPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    /**
     * Casts to UserInfoView, so passing any other BaseView fails here with ClassCastException
     * instead of later inside a callback.
     */
    public void attachView(BaseView view) {
        this.view = (UserInfoView) view;
    }

    /**
     * The subscriptions are disposed before view is set to null, because the callbacks use view
     * without a null check.
     */
    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void queryUserInfoNow() {
        // Returns without a network call when no login is stored, and the view is told
        // synchronously on the caller's thread.
        if (!SharedPreferencesUtil.isLogin(context)) {
            view.onNotLoggedIn();
            return;
        }
        String token = SharedPreferencesUtil.getToken(context);
        // Replies are handled after observeOn(RxSchedulers.mainThread()), so the view methods
        // below run on that scheduler. A transport failure goes to the second lambda, which shows
        // the fixed network-busy text.
        disposables.add(api.queryUserInfoNow(context, token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((UserInfoNowResponse response) -> {
                    // For code "0" the flags are stored before they are shown, so anything that
                    // later reads SharedPreferencesUtil sees the same values as the screen.
                    if ("0".equals(response.getCode())) {
                        UserInfoNowResponse.DataBean data = response.getData();
                        saveUserInfo(context, data);
                        view.showUserScore(data);
                    } else if ("-10000".equals(response.getCode()) || "-10001".equals(response.getCode())) {
                        // Codes "-10000" and "-10001" erase the stored user and then report
                        // not-logged-in. Any other code only shows the server's message.
                        clearUserData();
                        view.onNotLoggedIn();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    /** Stores a login (token, user, phone, account flags) and asks the main screen to set the push alias. */
    public static void saveLogin(Context context, QuickLoginResponse.DataBean data) {
        SharedPreferencesUtil.setToken(context, data.getToken());
        SharedPreferencesUtil.setUserId(context, data.getUserId());
        SharedPreferencesUtil.setPhone(context, data.getPhone());
        SharedPreferencesUtil.setLoginFlag(context, true);
        saveUserInfo(context, data);
        // The event is posted only after every value is written, so a subscriber reacting to
        // "setAlias" can already read the stored login.
        EventBus.getDefault().post(new EventBean("setAlias"));
    }

    /** Stores the user's account flags (read by the screens that pay or open the wallet). */
    public static void saveUserInfo(Context context, UserInfoNowResponse.DataBean data) {
        // Copies four getters into a map for a single setUserInfo call. A null getter result is
        // stored as a null value, which HashMap allows.
        Map<String, String> info = new HashMap<>();
        info.put("isPettyPayPass", data.getIsPettyPayPass());
        info.put("pettyPayAmount", data.getPettyPayAmount());
        info.put("pettyPayState", data.getPettyPayState());
        info.put("openAcctType", data.getOpenAcctType());
        SharedPreferencesUtil.setUserInfo(context, info);
    }

    public void logout() {
        String token = SharedPreferencesUtil.getToken(context);
        // Any reply, whatever its code, counts as a successful logout; only a transport error
        // shows a message. Clearing stored data is left to a separate call to clearUserData.
        disposables.add(api.logout(context, token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> view.onLogoutSuccess(),
                        (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    public void clearUserData() {
        SharedPreferencesUtil.clearUser(context);
    }

    public void setPayPassword(String password) {
        // showEmpty and hideEmpty bracket the request, and both outcomes call hideEmpty before
        // doing anything else, so the indicator closes either way.
        view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.setPayPassword(context, token, password)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.hideEmpty();
                    if ("0".equals(response.getCode())) {
                        // After a successful save, user info is fetched again. That call repeats
                        // the login check and stores the refreshed flags through saveUserInfo.
                        queryUserInfoNow();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideEmpty();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
