package app.view;

import com.sysavex.tianshui.bean.Location;

import app.base.BaseView;

/**
 * 定位视图接口。
 */
public interface LocationView extends BaseView {
    /**
     * A fix and a location error come in separate calls.
     */
    void onLocated(Location location);

    void onLocateError(String error);
}
