/*
 * Requests details of one park, identified by its code and the caller's latitude and longitude
 * strings, and shows them on a ParkInfoView. Unlike most presenters here, both server errors and
 * transport failures go to showParkInfoError rather than showMessage. The loading indicator is
 * hidden before either outcome is reported.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.ParkInfoResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.ParkInfoView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class ParkInfoPresenter {
    public ApiService api;
    public Context context;
    public ParkInfoView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ParkInfoPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (ParkInfoView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void queryParkInfo(String parkCode, String lat, String lng) {
        view.showLoading();
        // lat and lng are forwarded as given. The token is read from shared preferences at call
        // time, so a token changed after attach is still picked up.
        disposables.add(api.queryParkInfo(context, SharedPreferencesUtil.getToken(context), parkCode, lat, lng)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((ParkInfoResponse response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        view.showParkInfo(response.getData());
                    } else {
                        view.showParkInfoError(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showParkInfoError("网络繁忙，请稍后再试");
                }));
    }
}
