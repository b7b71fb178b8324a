/*
 * Declares callbacks for an arrearage list: a summary stat bean, and parking record pages with a
 * total page count. It also clears the list, takes error text, gets an end signal and hides the
 * empty state.
 */
package app.view;

import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.bean.QueryArrearageStaBean;

import java.util.List;

import app.base.BaseView;

public interface ArrearageListView extends BaseView {
    void showArrearageStat(QueryArrearageStaBean.DataBean data);

    void showArrearageRecords(List<ParkingRecordResponse.DataEntity> list, int totalPages);

    void clearList();

    void showArrearageError(String errorMessage);

    void onArrearageEnd();

    void hideEmpty();
}
