/*
 * Sends a login password change for the stored token and reports the outcome to an attached
 * AgreementView. attachView must run before changePassword, because the request step calls the
 * view at once. detachView clears pending requests through the shared CompositeDisposable and then
 * drops the view.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.AgreementView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class ModifyLoginPsdPresenter {
    public ApiService api;
    public Context context;
    public AgreementView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ModifyLoginPsdPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    /**
     * The cast throws ClassCastException unless the given view also implements AgreementView.
     */
    public void attachView(BaseView view) {
        this.view = (AgreementView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void changePassword(String oldPassword, String newPassword) {
        // showEmpty is paired with hideEmpty on both the success and the error path, so every
        // reply, good or failed, takes the indicator down again.
        view.showEmpty();
        disposables.add(api.modifyLoginPassword(context, SharedPreferencesUtil.getToken(context), oldPassword, newPassword)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.hideEmpty();
                    if ("0".equals(response.getCode())) {
                        view.openAgreement();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideEmpty();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
