package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.TipView;

public class SetLoginPsdPresenter {
    public ApiService api;
    public Context context;
    public TipView view;

    public SetLoginPsdPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (TipView) view;
    }

    public void detachView() {
        this.view = null;
    }

    public void setLoginPassword(String password) {
        view.showEmpty();
        api.setLoginPassword(context, SharedPreferencesUtil.getToken(context), password)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.hideEmpty();
                    if ("0".equals(response.getCode())) {
                        view.showTip();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideEmpty();
                    view.showMessage("网络繁忙，请稍后再试");
                });
    }
}
