/*
 * Callbacks a presenter uses to drive a paged list of parking records: the data, stopping a
 * refresh, errors and an invalid token.
 */
package view;

import com.sysavex.tianshui.bean.ParkingRecordResponse;

import java.util.ArrayList;

import app.base.BaseView;

public interface ParkRecordPageView extends BaseView {
    void hideProgress();

    void showParkingRecords(ArrayList<ParkingRecordResponse.DataEntity> records);

    void stopRefresh();

    void showError(String message);

    void onTokenInvalid();
}
