/*
 * Declares a locationMessage callback that receives a FreeParkingSpace data bean, plus show and
 * hide for loading.
 */
package app.view;

import com.sysavex.tianshui.bean.FreeParkingSpace;

import app.base.BaseView;

/**
 * 空闲车位图。
 */
public interface FreeSpaceMapView extends BaseView {
    void locationMessage(FreeParkingSpace.DataBean dataBean);

    void showLoading();

    void hideLoading();
}
