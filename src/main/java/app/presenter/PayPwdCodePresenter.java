/*
 * Runs a two-step SMS check for a logged-in user. sendCode asks the server to text a code to a
 * phone and remembers that phone, and verifyCode sends the typed code back with the same phone.
 * Both calls carry the stored token and show the empty state while waiting. They hide it when a
 * reply or error arrives and then report to the attached PhoneBindView on the main thread.
 * attachView must come first, and detachView disposes pending requests so no callback reaches a
 * removed view.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.PhoneBindView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import storage.UserStorage;

public class PayPwdCodePresenter {
    public ApiService api;
    public Context context;
    public UserStorage userStorage;
    public PhoneBindView view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set only by sendCode and read by verifyCode; it stays null until sendCode has run once.
     */
    public String phone;

    public PayPwdCodePresenter(ApiService api, Context context, UserStorage userStorage) {
        this.api = api;
        this.context = context;
        this.userStorage = userStorage;
    }

    /**
     * The cast throws ClassCastException if the view is not a PhoneBindView.
     */
    public void attachView(BaseView view) {
        this.view = (PhoneBindView) view;
    }

    public void detachView() {
        // clear disposes every pending request but leaves the container usable, so the presenter
        // can be attached again later.
        disposables.clear();
        this.view = null;
    }

    public String getPhone() {
        return SharedPreferencesUtil.getPhone(context);
    }

    public void sendCode(String phone) {
        // Stored before the request, so verifyCode uses the number the code was sent to, even if
        // this request then fails.
        this.phone = phone;
        view.showEmpty();
        // verifyCode passes the same type value "4", so the two requests stay paired.
        disposables.add(api.sendSmsCode(context, SharedPreferencesUtil.getToken(context), phone, "4")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.hideEmpty();
                    // Any code other than "0" shows the server's own message instead.
                    if ("0".equals(response.getCode())) {
                        view.onBindDone();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideEmpty();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    /**
     * Call only after sendCode, because the phone sent with the code comes from that call.
     */
    public void verifyCode(String code) {
        view.showEmpty();
        disposables.add(api.verifySmsCode(context, SharedPreferencesUtil.getToken(context), phone, code, "4")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.hideEmpty();
                    if ("0".equals(response.getCode())) {
                        // A passed check calls onBindStart, whereas a sent code calls onBindDone.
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
