/*
 * Callbacks a presenter uses for a parking-record screen: loading state, the record list, fee
 * hints, errors, opening payment for a row by position, and closing.
 */
package view;

import com.sysavex.tianshui.bean.ParkingRecordResponse;

import java.util.List;

import app.base.BaseView;

public interface ParkRecordView extends BaseView {
    void toPayOrder(int position);

    void onError(String message);

    void closeActivity();

    void showFeeHint(String content);

    void showFreeHint(String content);

    void hideLoading();

    void onRequestFinished();

    void showRecords(List<ParkingRecordResponse.DataEntity> records);

    void showLoading();
}
