/*
 * Fetches the share information for the logged-in user and shows it on ShareInfoView, with the
 * callbacks on the main thread. The reply's code decides the result: "0" shows the data, "-10000"
 * or "-10001" clears the list, and any other code shows the server's message. The subscription is
 * not stored, and detachView does nothing.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.ShareInfoResponse;

import app.schedulers.RxSchedulers;

import app.base.BaseView;

import app.api.ApiService;

import app.view.ShareInfoView;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

public class SharePresenter {
    public ApiService api;
    public ShareInfoView view;
    public Context context;

    public SharePresenter(Context context, ApiService api) {
        this.context = context;
        this.api = api;
    }

    public void attachView(BaseView view) {
        this.view = (ShareInfoView) view;
    }

    public void detachView() {

    }

    /**
     * A view must be attached before this call, because showLoading is called on it directly.
     */
    public void queryShareInfo() {
        String token = SharedPreferencesUtil.getToken(context);
        view.showLoading();
        api.queryShareInfo(context, token)
                .observeOn(RxSchedulers.mainThread()).subscribe((ShareInfoResponse shareInfoResponse) -> {
                    // Loading is hidden first on every reply, before the code is checked.
                    view.hideLoading();
                    if ("0".equals(shareInfoResponse.getCode())) {
                        view.showShareInfo(shareInfoResponse.getData());
                    } else if ("-10000".equals(shareInfoResponse.getCode()) ||
                            "-10001".equals(shareInfoResponse.getCode())) {
                        view.clearList();
                    } else {
                        view.showMessage(shareInfoResponse.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    // A transport error shows the fixed busy-network text.
                    view.showMessage("网络繁忙，请稍后再试");
                    e.getMessage();
                });
    }
}
