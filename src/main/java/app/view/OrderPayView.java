/*
 * Callbacks for a paged parking record list with payment: page reset, records with the total page
 * count, item update and click, free or pay order dialogs, loading, retry, failure and closing the
 * page.
 */
package app.view;

import com.sysavex.tianshui.bean.ParkingRecordResponse;

import java.util.List;

import app.base.BaseView;

public interface OrderPayView extends BaseView {
    void resetToFirstPage();

    void showRecords(List<ParkingRecordResponse.DataEntity> recordList, int totalPage);

    void onItemUpdated(int itemPos);

    void onItemClicked(int position);

    void showMessage(String message);

    void finishPage();

    void onLoadRetry();

    void showFreeOrderDialog(String message);

    void showPayOrderDialog(String message);

    void showLoading();

    void onLoadFailed();
}
