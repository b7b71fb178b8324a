/*
 * Callbacks for a map query: a centre latitude and longitude with a list of locations, messages
 * and loading states.
 */
package app.view;

import com.sysavex.tianshui.bean.LocationInfo;

import java.util.List;

import app.base.BaseView;

public interface QueryMapView extends BaseView {
    void showLocations(double lat, double lng, List<LocationInfo> list);

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
