/*
 * Loads the arrearage statistics and pages of parking records for the logged-in user, and sends
 * both to one ArrearageListView on the main thread. Both queries send the token stored in
 * SharedPreferences and call hideEmpty on every reply. For transport errors, both end loading,
 * hide the empty state and show a fixed busy-network text. The subscriptions are not stored, and
 * detachView does nothing, so late replies still reach the view set by attachView.
 * @SuppressLint("CheckResult") silences the lint warning about the discarded Disposable.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.bean.ParkingRecordResponse2;
import com.sysavex.tianshui.bean.QueryArrearageStaBean;

import app.schedulers.RxSchedulers;

import app.base.BaseView;

import java.util.List;

import app.api.ApiService;

import app.functions.ResultConsumer;

import app.view.ArrearageListView;

import app.internal.Checks;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

public final class ParkingRecordListPresenter {
    public Context mContext;
    public final ApiService mRntingNowApi;
    public ArrearageListView view;

    public ParkingRecordListPresenter(ApiService mRntingNowApi, Context mContext) {
        this.mRntingNowApi = mRntingNowApi;
        this.mContext = mContext;
    }

    /**
     * Lets the anonymous consumers read the view at callback time instead of capturing it when the
     * request starts.
     */
    public static final ArrearageListView getView(ParkingRecordListPresenter presenter) {
        return presenter.view;
    }

    /**
     * The BaseView must also implement ArrearageListView, otherwise the cast throws
     * ClassCastException.
     */
    public void attachView(BaseView view) {
        this.view = (ArrearageListView) view;
    }

    public void detachView() {
    }

    /**
     * 查询欠费统计信息
     */
    @SuppressLint("CheckResult")
    public final void queryArrearageStats() {
        // The two empty strings are sent unchanged along with the stored token.
        this.mRntingNowApi.queryArrearageSta(this.mContext, SharedPreferencesUtil.getToken(this.mContext), "", "").observeOn(RxSchedulers.mainThread()).subscribe(new ResultConsumer<QueryArrearageStaBean>() {
            @Override
            public final void accept(QueryArrearageStaBean queryArrearageStaBean) {
                ArrearageListView arrearageView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                Checks.checkNotNull(arrearageView);
                // hideEmpty runs for every reply before the code is checked.
                arrearageView.hideEmpty();
                // Code "0" shows the statistics and returns, so the end and error calls below run
                // only for other codes. This query has no separate branch for "-10000" or
                // "-10001", so those codes also show the server's message.
                if (Checks.areEqual("0", queryArrearageStaBean.getCode())) {
                    ArrearageListView statView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                    Checks.checkNotNull(statView);
                    statView.showArrearageStat(queryArrearageStaBean.getData());
                    return;
                }
                ArrearageListView endView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                Checks.checkNotNull(endView);
                endView.onArrearageEnd();
                ArrearageListView errorView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                Checks.checkNotNull(errorView);
                errorView.showArrearageError(queryArrearageStaBean.getMessage());
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                th.getMessage();
                ArrearageListView endView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                Checks.checkNotNull(endView);
                endView.onArrearageEnd();
                ArrearageListView emptyView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                Checks.checkNotNull(emptyView);
                emptyView.hideEmpty();
                ArrearageListView errorView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                Checks.checkNotNull(errorView);
                errorView.showArrearageError("网络繁忙，请稍后再试");
            }
        });
    }

    /**
     * 查询泊车记录
     *
     * @param page 页码
     */
    @SuppressLint("CheckResult")
    public final void queryParkingRecordPage(int page) {
        // The page number is sent in decimal text, so page 3 becomes "3". The empty-string
        // concatenation does not change the value, and "20000" is passed through as it is.
        this.mRntingNowApi.queryParkingRecordsByPage(this.mContext, SharedPreferencesUtil.getToken(this.mContext), ""+String.valueOf(page), "20000").observeOn(RxSchedulers.mainThread()).subscribe(new ResultConsumer<ParkingRecordResponse2>() {
            @Override
            public final void accept(ParkingRecordResponse2 parkingRecordResponse2) {
                ArrearageListView recordView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                Checks.checkNotNull(recordView);
                recordView.hideEmpty();
                if (Checks.areEqual("0", parkingRecordResponse2.getCode())) {
                    ArrearageListView listView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                    Checks.checkNotNull(listView);
                    // getData() is called twice, once for the record list and once for the total
                    // page count, so the view gets both the records and the number of pages.
                    ParkingRecordResponse2.DataEntity data = parkingRecordResponse2.getData();
                    List<ParkingRecordResponse.DataEntity> dataList = data.getDataList();
                    ParkingRecordResponse2.DataEntity data2 = parkingRecordResponse2.getData();
                    listView.showArrearageRecords(dataList, data2.getPages());
                } else if (Checks.areEqual("-10000", parkingRecordResponse2.getCode()) || Checks.areEqual("-10001", parkingRecordResponse2.getCode())) {
                    ArrearageListView endView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                    Checks.checkNotNull(endView);
                    endView.onArrearageEnd();
                    ArrearageListView clearView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                    Checks.checkNotNull(clearView);
                    clearView.clearList();
                } else {
                    ArrearageListView endView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                    Checks.checkNotNull(endView);
                    endView.onArrearageEnd();
                    ArrearageListView errorView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                    Checks.checkNotNull(errorView);
                    errorView.showArrearageError(parkingRecordResponse2.getMessage());
                }
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                th.getMessage();
                // This path runs only on transport failure, so it calls hideEmpty itself before
                // showing the fixed text.
                ArrearageListView endView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                Checks.checkNotNull(endView);
                endView.onArrearageEnd();
                ArrearageListView emptyView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                Checks.checkNotNull(emptyView);
                emptyView.hideEmpty();
                ArrearageListView errorView = ParkingRecordListPresenter.getView(ParkingRecordListPresenter.this);
                Checks.checkNotNull(errorView);
                errorView.showArrearageError("网络繁忙，请稍后再试");
            }
        });
    }
}
