/*
 * Runs the sign-up and password-reset flows for a RegisterView. getCode sends a registration SMS
 * code directly. getResetCode first asks the server about the phone and sends a reset code only
 * when the answer allows it. register and resetPassword call navigateHome before the request and
 * navigateBack on every outcome. A successful registration stores the login through
 * AccountPresenter.saveLogin before the view is told. loginFinished re-checks the agreement box
 * that a successful register unchecks.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.CheckPhoneResponse;
import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.QuickLoginResponse;


import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.RegisterView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import storage.UserStorage;

public class RegisterPresenter {
    public ApiService api;
    public Context context;
    public UserStorage userStorage;
    public RegisterView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public RegisterPresenter(ApiService api, Context context, UserStorage userStorage) {
        this.api = api;
        this.context = context;
        this.userStorage = userStorage;
    }

    public void attachView(BaseView view) {
        this.view = (RegisterView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    /**
     * Sends type "1"; getResetCode sends "2" after its phone check.
     */
    public void getCode(String phone) {
        sendCode(phone, "1");
    }

    public void getResetCode(String phone) {
        // Two stages: the SMS is requested only from inside this callback, so a failed or negative
        // check never sends a code.
        disposables.add(api.checkPhone(context, "", phone)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((CheckPhoneResponse response) -> {
                    // A non-zero code shows the server message and goes no further.
                    if (!"0".equals(response.getCode())) {
                        view.showMessage(response.getMessage());
                    } else if ("1".equals(response.getData())) {
                        sendCode(phone, "2");
                    } else {
                        view.showPhoneMessage(phone);
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    /**
     * Shared by both code requests. No loading state is shown here, and success clears the inputs.
     */
    private void sendCode(String phone, String type) {
        disposables.add(api.sendSmsCode(context, "", phone, type)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        view.clearInputs();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    public void register(String phone, String password, String code) {
        // Paired with navigateBack in both callbacks, so each call ends with exactly one
        // navigateBack once the request finishes.
        view.navigateHome();
        disposables.add(api.register(context, "", phone, password, code)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QuickLoginResponse response) -> {
                    view.navigateBack();
                    if ("0".equals(response.getCode())) {
                        // Saved before onRegisterSuccess runs, so anything the view reads from
                        // storage there is already current.
                        AccountPresenter.saveLogin(context, response.getData());
                        view.onRegisterSuccess(response);
                        // Unchecked only on success; loginFinished sets it back to checked.
                        view.setAgreementChecked(false);
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.navigateBack();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void resetPassword(String phone, String password, String code) {
        view.navigateHome();
        disposables.add(api.resetLoginPassword(context, "", phone, password, code)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.navigateBack();
                    if ("0".equals(response.getCode())) {
                        // A successful reset calls startCountdown rather than clearing the inputs.
                        view.startCountdown();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.navigateBack();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void loginFinished() {
        view.setAgreementChecked(true);
    }
}
