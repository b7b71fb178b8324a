/*
 * Declares callbacks for parking records: car options to pick from, records shown for a plNo with
 * a formatMoney string, clearing, messages and an empty state.
 */
package app.view;

import com.sysavex.tianshui.bean.CarQueryResponse;
import com.sysavex.tianshui.bean.ParkingRecordResponse;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseView;

/**
 * 在停记录视图。
 */
public interface ParkingRecordView extends BaseView {
    void showCarOptions(ArrayList<CarQueryResponse.DataBean> list);

    void clearList();

    /**
     * The wildcard element type lets a caller pass a list typed to any subclass of
     * ParkingRecordResponse.DataEntity directly.
     */
    void showRecords(String plNo, List<? extends ParkingRecordResponse.DataEntity> list, String formatMoney);

    void showMessage(String message);

    void showEmpty();

    void hideEmpty();
}
