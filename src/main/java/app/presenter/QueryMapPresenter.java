/*
 * Finds places near the user. query starts a location fix, and on the first fix the listener stops
 * the client and sends the keyword with that latitude and longitude to the server. The loading
 * state shown by query is hidden only when the server reply or error arrives. A successful reply
 * goes to showLocations together with the coordinates that were searched. detachView disposes the
 * pending request and stops the location client.
 */
package app.presenter;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.sysavex.tianshui.bean.QueryMapResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.QueryMapView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class QueryMapPresenter {
    public Context context;
    public ApiService api;
    public QueryMapView view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Created anew by each query and kept so detachView can stop it.
     */
    public LocationClient locationClient;

    public QueryMapPresenter(Context context, ApiService api) {
        this.context = context;
        this.api = api;
    }

    public void attachView(BaseView view) {
        this.view = (QueryMapView) view;
    }

    public void detachView() {
        disposables.clear();
        // Still null if query has never run.
        if (locationClient != null) {
            locationClient.stop();
        }
        this.view = null;
    }

    public void query(String keyword) {
        view.showLoading();
        // A new client per call, so each query registers its own listener carrying its own
        // keyword.
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // Stopped on the first fix so the client does not keep locating once the search
                // has been sent.
                locationClient.stop();
                queryNearby(keyword, bdLocation.getLatitude(), bdLocation.getLongitude());
            }
        });
        locationClient.start();
    }

    private void queryNearby(String keyword, double lat, double lng) {
        // Coordinates go out as decimal strings from String.valueOf; for example, 34.58 becomes
        // "34.58".
        disposables.add(api.queryNearbyPlaces(context, SharedPreferencesUtil.getToken(context), keyword, String.valueOf(lat), String.valueOf(lng))
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QueryMapResponse response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        // The searched coordinates are passed back with the results, so the view
                        // knows which point they were found around.
                        view.showLocations(lat, lng, response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
