/*
 * Asks the server for a free parking space near the given coordinates for the given vehicle and
 * card. On a "0" reply it passes the reply's data to the attached ParkingSpaceMapView through
 * locationMessage. showLoading comes before the request, and hideLoading runs in both callbacks.
 * The subscription is not stored, and detachView neither cancels it nor clears the view field.
 */
package app.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.sysavex.tianshui.bean.FreeParkingSpace;

import app.schedulers.RxSchedulers;

import app.base.BaseView;

import app.api.ApiService;

import app.view.ParkingSpaceMapView;

import app.log.LogUtil;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

public class FreeParkingSpacePresenter {
    public ApiService api;
    public ParkingSpaceMapView view;
    public Context context;

    public FreeParkingSpacePresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (ParkingSpaceMapView) view;
    }

    public void detachView() {

    }

    /**
     * lat and lng are sent as strings without changes, and the token is read again from
     * preferences on every call.
     */
    public void queryFreeParkingSpace(String lat, String lng, String carType,
                                      String carNum, String cardNo) {
        String token = SharedPreferencesUtil.getToken(context);
        // Only this call checks view for null. The reply callbacks call view directly, so a view
        // must be attached by the time the reply arrives.
        if (view != null) {
            view.showLoading();
        }

        api.queryFreeParkingSpace(context, token, lat, lng, carType, carNum, cardNo)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((FreeParkingSpace freeParkingSpace) -> {
                    view.hideLoading();
                    // Gson turns the whole reply into JSON, and LogUtil logs that text.
                    LogUtil.log(new Gson().toJson(freeParkingSpace));
                    // these texts are built but never logged
                    new StringBuilder().append("code: ").append(freeParkingSpace.getCode());
                    // A non-"0" code only hides loading and shows nothing to the user.
                    if ("0".equals(freeParkingSpace.getCode())) {
                        new StringBuilder().append("title: ").append(freeParkingSpace.getData().getMsgTitle());
                        new StringBuilder().append("content: ").append(freeParkingSpace.getData().getMsgContent());
                        new StringBuilder().append("parkName: ").append(freeParkingSpace.getData().getParkName());
                        new StringBuilder().append("parkCode: ").append(freeParkingSpace.getData().getParkCode());
                        view.locationMessage(freeParkingSpace.getData());
                    }
                }, (Throwable e) -> {
                    // A transport error also only hides loading, with no message shown.
                    view.hideLoading();
                    e.getMessage();
                });
    }
}
