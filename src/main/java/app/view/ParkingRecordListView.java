/*
 * Declares callbacks for a parking record list: records, clearing, its own empty state, error
 * text, an end signal and hiding the empty state.
 */
package app.view;

import com.sysavex.tianshui.bean.ParkingRecordResponse;

import java.util.List;

import app.base.BaseView;

public interface ParkingRecordListView extends BaseView {
    void onRecordsEnd();

    void showRecordList(List<ParkingRecordResponse.DataEntity> list);

    void clearList();

    void showRecordEmpty();

    void showRecordError(String message);

    void hideEmpty();
}
