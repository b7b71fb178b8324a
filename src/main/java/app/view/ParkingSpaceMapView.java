/*
 * Declares the same locationMessage and loading callbacks as FreeSpaceMapView, as a separate
 * interface.
 */
package app.view;

import com.sysavex.tianshui.bean.FreeParkingSpace;

import app.base.BaseView;

/**
 * 车位图导航视图。
 */
public interface ParkingSpaceMapView extends BaseView {
    void locationMessage(FreeParkingSpace.DataBean dataBean);

    void showLoading();

    void hideLoading();
}
