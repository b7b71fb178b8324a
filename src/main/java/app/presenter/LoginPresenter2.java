/*
 * Signs a user in by SMS code, password, WeChat or QQ for the attached QuickLoginView. checkPhone
 * and requestSmsCode are separate requests, while the code and password logins share doLogin. On
 * success doLogin saves the account through AccountPresenter.saveLogin, sets RESULT_OK and
 * finishes the activity. QQ replies come back through qqListener, and they reach it only if
 * handleActivityResult is called from the activity's onActivityResult. Several public methods only
 * forward to another method under a second name.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.sysavex.tianshui.bean.CheckPhoneResponse;
import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.QuickLoginResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.QuickLoginView;
import app.view.SmsLoginView;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import storage.UserStorage;

public class LoginPresenter2 {
    public ApiService api;
    public AppCompatActivity activity;
    public UserStorage userStorage;
    public QuickLoginView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * A single listener serves both loginByQq and handleActivityResult.
     */
    public final IUiListener qqListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // optString avoids an exception when the key is missing; the openid then goes with "2"
            // to showLoginError, and that cast requires the view to also be an SmsLoginView.
            String openid = ((JSONObject) o).optString("openid");
            ((SmsLoginView) view).showLoginError(openid, "2");
        }

        @Override
        public void onError(UiError uiError) {
            view.showMessage(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            view.showMessage("取消登录");
        }
    };

    public LoginPresenter2(ApiService api, AppCompatActivity activity, UserStorage userStorage) {
        this.api = api;
        this.activity = activity;
        this.userStorage = userStorage;
    }

    public void attachView(BaseView view) {
        this.view = (QuickLoginView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void checkPhone(String phone) {
        disposables.add(api.checkPhone(activity, SharedPreferencesUtil.getToken(activity), phone)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((CheckPhoneResponse response) -> {
                    // A non-zero code shows the server message; otherwise data "1" leads to
                    // goToRegister, and any other value leads to showAccountError with the number
                    // that was checked.
                    if (!"0".equals(response.getCode())) {
                        view.showMessage(response.getMessage());
                    } else if ("1".equals(response.getData())) {
                        view.goToRegister();
                    } else {
                        view.showAccountError(phone);
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    public void requestSmsCode(String phone) {
        // The code purpose here is always "3", unlike LoginPresenter, which takes the type from
        // the caller.
        disposables.add(api.sendSmsCode(activity, SharedPreferencesUtil.getToken(activity), phone, "3")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        view.clearInputs();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    public void sendVerifyCode(String phone) {
        requestSmsCode(phone);
    }

    public void login(String phone, String code) {
        loginByCode(phone, code);
    }

    public void loginByCode(String phone, String code) {
        // Both logins pass an empty token instead of the stored one.
        doLogin(api.loginByCode(activity, "", phone, code));
    }

    public void loginByPassword(String phone, String password) {
        doLogin(api.loginByPassword(activity, "", phone, password));
    }

    private void doLogin(Observable<QuickLoginResponse> request) {
        // navigateHome runs before the request and navigateBack runs on every reply or failure, so
        // each answered login calls each of them once.
        view.navigateHome();
        disposables.add(request.observeOn(RxSchedulers.mainThread())
                .subscribe((QuickLoginResponse response) -> {
                    view.navigateBack();
                    if ("0".equals(response.getCode())) {
                        // The order matters: the login is saved before the view is told, and
                        // finish() comes last, after RESULT_OK is set.
                        AccountPresenter.saveLogin(activity, response.getData());
                        view.onQuickLoginSuccess(response);
                        view.setSubmitEnabled(true, "");
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.navigateBack();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void refreshLoginState() {
    }

    public void reset() {
        refreshLoginState();
    }

    public void loginByWechat() {
        // A false return from sendReq is reported as WeChat not being installed; no authorization
        // result returns through this presenter.
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        if (!wxApi.sendReq(req)) {
            view.showMessage("您还未安装微信客户端");
        }
    }

    public void weixinLogin() {
        loginByWechat();
    }

    public void loginByQq() {
        // Creates the Tencent instance on each call and asks for the "all" scope; the reply goes
        // to qqListener.
        Tencent.createInstance("YOUR_QQ_APP_ID", activity).login(activity, "all", qqListener);
    }

    public void qqLogin() {
        loginByQq();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result data to the SDK, which reports it to qqListener.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqListener);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }
}
