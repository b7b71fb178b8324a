/*
 * Declares the same park info list, error and loading callbacks as ParkInfoView without extending
 * it. It adds locationMessage for a FreeParkingSpace data bean.
 */
package app.view;

import com.sysavex.tianshui.bean.FreeParkingSpace;
import com.sysavex.tianshui.bean.ParkInfoResponse;

import java.util.List;

import app.base.BaseView;

public interface ParkInfoMapView extends BaseView {
    void showParkInfo(List<ParkInfoResponse.DataBean> list);

    void showParkInfoError(String errorMessage);

    void locationMessage(FreeParkingSpace.DataBean dataBean);

    void showLoading();

    void hideLoading();
}
