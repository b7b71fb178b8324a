/*
 * Loads the activities of organisation id "1" for an ActivityOrgView. attachView must run before
 * queryActivities. That method reads the stored token, calls the API and, on the main thread,
 * sends a "0" code's data to showOrgActivities, any other code's message to showMessage, and a
 * stream error to a fixed network-busy message.
 */
package app.presenter;

import android.content.Context;

import app.view.ActivityOrgView;

import app.api.ApiService;

import app.base.BaseView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

public class ActivityPresenter {

    public ApiService api;

    public ActivityOrgView view;

    public Context context;

    public ActivityPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (ActivityOrgView) view;
    }

    public void queryActivities() {
        String token = SharedPreferencesUtil.getToken(context);
        api.queryActivityByOrgId(context, token, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    // equalsIgnoreCase is called on the literal, so a null code counts as a
                    // failure rather than throwing.
                    if ("0".equalsIgnoreCase(response.getCode())) {
                        this.view.showOrgActivities(response.getData());
                    } else {
                        this.view.showMessage(response.getMessage());
                    }

                }, throwable -> {

                    this.view.showMessage("网络繁忙，请稍后再试");

                });
    }

    public void detachView() {
    }

}
