/*
 * Callbacks for a parking lot search: the places found, messages and hiding the loading state.
 */
package app.view;

import com.sysavex.tianshui.bean.PoiBean;

import java.util.List;

import app.base.BaseView;

public interface ParkingLotView extends BaseView {
    void hideLoading();

    void showParkingLots(List<PoiBean> list);

    void showMessage(String message);
}
