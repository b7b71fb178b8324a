/*
 * Gets one location result from the Baidu location SDK and hands it to the attached LocationView.
 * startLocation creates the client and its listener on first use, then starts it. Each result is
 * checked and turned into a Location with lat, lng, radius and city. The client is stopped after
 * the first accepted result, so every later result needs another startLocation call.
 */
package app.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.sysavex.tianshui.bean.Location;

import app.base.BaseView;
import app.view.LocationView;

public class LocationPresenter {
    public AppCompatActivity activity;
    public LocationView view;
    public LocationClient locationClient;

    public LocationPresenter(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void attachView(BaseView view) {
        this.view = (LocationView) view;
    }

    public void detachView() {
        if (locationClient != null) {
            locationClient.stop();
        }
        this.view = null;
    }

    public void startLocation() {
        // The client is built only once, so repeated calls restart it without registering a second
        // listener.
        if (locationClient == null) {
            locationClient = new LocationClient(activity.getApplicationContext());
            locationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    onLocationReceived(bdLocation);
                }
            });
        }
        locationClient.start();
    }

    private void onLocationReceived(BDLocation bdLocation) {
        // Only GPS and network results are accepted; any other type reports an error and returns
        // before stop(), so the client keeps running.
        if (bdLocation.getLocType() != BDLocation.TypeGpsLocation
                && bdLocation.getLocType() != BDLocation.TypeNetWorkLocation) {
            view.onLocateError("定位失败");
            return;
        }
        Location location = new Location();
        location.setLat(bdLocation.getLatitude());
        location.setLng(bdLocation.getLongitude());
        location.setRadius(bdLocation.getRadius());
        location.setCity(bdLocation.getCity());
        view.onLocated(location);
        locationClient.stop();
    }
}
