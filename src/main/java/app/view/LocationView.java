package app.view;

import com.sysavex.tianshui.bean.Location;

import h5.BaseView;

/**
 * 定位视图接口。
 */
public interface LocationView extends BaseView {
    /**
     * Location and city name come in separate calls, so either can update alone.
     */
    void showLocation(Location location);

    void showCityName(String cityName);
}
