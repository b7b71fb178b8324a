/*
 * Drives the petty-pay settings: it loads the amounts the user can pick with their descriptions,
 * reads the current on/off state and limit from the user's live account info, and saves a new
 * state and amount. queryPettyPayStatus and queryPettyPayLimit make the same queryUserInfoNow
 * request and differ only in the field they pass to the view. Only the amount list shows a loading
 * indicator. Every network failure shows a fixed network message, and every non-zero code shows
 * the server's message.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.PettyPayAmountAndDescResponse;
import com.sysavex.tianshui.bean.UserInfoNowResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.PettyPayView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import storage.UserStorage;

public class LittleCashPresenter {
    public Context context;
    public ApiService api;
    public UserStorage userStorage;
    public PettyPayView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public LittleCashPresenter(Context context, ApiService api, UserStorage userStorage) {
        this.context = context;
        this.api = api;
        this.userStorage = userStorage;
    }

    public void attachView(BaseView view) {
        // Throws ClassCastException if the view is not a PettyPayView.
        this.view = (PettyPayView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void queryPettyPayAmountList() {
        view.showLoading();
        disposables.add(api.queryPettyPayAmountAndDesc(context, SharedPreferencesUtil.getToken(context))
                .observeOn(RxSchedulers.mainThread())
                .subscribe((PettyPayAmountAndDescResponse response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        view.showPettyPayList(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void queryPettyPayStatus() {
        disposables.add(api.queryUserInfoNow(context, SharedPreferencesUtil.getToken(context))
                .observeOn(RxSchedulers.mainThread())
                .subscribe((UserInfoNowResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        // Only a state of "1" counts as on; "0", any other value or null passes
                        // false.
                        view.setRefreshing("1".equals(response.getData().getPettyPayState()));
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    public void queryPettyPayLimit() {
        disposables.add(api.queryUserInfoNow(context, SharedPreferencesUtil.getToken(context))
                .observeOn(RxSchedulers.mainThread())
                .subscribe((UserInfoNowResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        // The amount is passed on as the server sends it, with no formatting.
                        view.showPettyPayDesc(response.getData().getPettyPayAmount());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    /**
     * Both state and amount are strings sent unchecked, so an amount such as "50" goes out as is.
     */
    public void setPettyPay(String state, String amount) {
        disposables.add(api.setPettyPay(context, SharedPreferencesUtil.getToken(context), state, amount)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    // Success calls nothing on the view; only a non-zero code or a failure is
                    // reported.
                    if (!"0".equals(response.getCode())) {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }
}
