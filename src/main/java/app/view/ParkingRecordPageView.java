/*
 * Declares the ParkingRecordListView callbacks without showRecordEmpty and without extending that
 * interface, so an empty result has no separate callback here.
 */
package app.view;

import com.sysavex.tianshui.bean.ParkingRecordResponse;

import java.util.List;

import app.base.BaseView;

public interface ParkingRecordPageView extends BaseView {
    void onRecordsEnd();

    void showRecordList(List<ParkingRecordResponse.DataEntity> list);

    void clearList();

    void showRecordError(String message);

    void hideEmpty();
}
