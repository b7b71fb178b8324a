/*
 * Queries the parking records for one plate number and plate colour, and feeds the reply to an
 * attached ParkingRecordListView on the main thread. queryParkingRecords first shows the empty
 * state, then sends the request with the token stored in SharedPreferences. It branches on the
 * reply's code: "0" shows the list, "-10000" or "-10001" ends loading and clears the list, and any
 * other code ends loading and shows the server's message. The subscription is kept in disposables,
 * so detachView can cancel a pending reply before it drops the view.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.ParkingRecordResponse2;

import app.schedulers.RxSchedulers;

import app.base.BaseView;

import app.api.ApiService;

import app.functions.ResultConsumer;

import app.internal.Checks;

import app.view.ParkingRecordListView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

public final class CarParkingRecordPresenter {
    public Context mContext;
    public final ApiService mRntingNowApi;
    public ParkingRecordListView view;
    /**
     * Holds the pending query subscriptions. clear() in detachView disposes them but keeps the
     * container usable, so a reattached view can start new queries.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CarParkingRecordPresenter(ApiService mRntingNowApi, Context mContext) {
        this.mRntingNowApi = mRntingNowApi;
        this.mContext = mContext;
    }

    /**
     * The anonymous consumers read the view through this accessor when the reply arrives, so they
     * see the view current at that moment rather than one captured when the request was made.
     */
    public static final ParkingRecordListView getView(CarParkingRecordPresenter presenter) {
        return presenter.view;
    }

    /**
     * The BaseView passed in must also implement ParkingRecordListView, otherwise the cast throws
     * ClassCastException.
     */
    public void attachView(BaseView view) {
        this.view = (ParkingRecordListView) view;
    }

    /**
     * The container is cleared rather than disposed, so the same presenter can issue queries again
     * after a later attachView.
     */
    public void detachView() {
        this.disposables.clear();
        this.view = null;
    }

    /**
     * 查询泊车记录
     * @param carNum 车牌号
     * @param carNumberColor 车牌颜色
     */
    public final void queryParkingRecords(String carNum, String carNumberColor) {
        ParkingRecordListView parkingRecordListView = this.view;
        // A view must be attached before this call, because the empty state is shown on it right
        // away.
        Checks.checkNotNull(parkingRecordListView);
        // The empty state stays up while the request is pending, and every reply removes it
        // through hideEmpty.
        parkingRecordListView.showRecordEmpty();
        // The token is read from preferences on every call, so a new login applies to the next
        // query. The fixed "1", "2000000", "10" and "" arguments are passed through as they are.
        // observeOn moves both callbacks to the main thread, where view calls are allowed.
        this.disposables.add(this.mRntingNowApi.queryParkingRecords(this.mContext, SharedPreferencesUtil.getToken(this.mContext), "1", "2000000", "10", "", carNum, carNumberColor).observeOn(RxSchedulers.mainThread()).subscribe(new ResultConsumer<ParkingRecordResponse2>() {
            @Override
            public final void accept(ParkingRecordResponse2 parkingRecordResponse2) {
                // The view is read again when the reply arrives; detachView disposes the request,
                // so a detached view gets no reply.
                ParkingRecordListView recordView = CarParkingRecordPresenter.getView(CarParkingRecordPresenter.this);
                Checks.checkNotNull(recordView);
                recordView.hideEmpty();
                // Code "0" passes the reply's data list straight to the view without changing it.
                if (Checks.areEqual("0", parkingRecordResponse2.getCode())) {
                    ParkingRecordListView listView = CarParkingRecordPresenter.getView(CarParkingRecordPresenter.this);
                    Checks.checkNotNull(listView);
                    ParkingRecordResponse2.DataEntity data = parkingRecordResponse2.getData();
                    listView.showRecordList(data.getDataList());
                } else if (Checks.areEqual("-10000", parkingRecordResponse2.getCode()) || Checks.areEqual("-10001", parkingRecordResponse2.getCode())) {
                    ParkingRecordListView endView = CarParkingRecordPresenter.getView(CarParkingRecordPresenter.this);
                    Checks.checkNotNull(endView);
                    endView.onRecordsEnd();
                    ParkingRecordListView clearView = CarParkingRecordPresenter.getView(CarParkingRecordPresenter.this);
                    Checks.checkNotNull(clearView);
                    clearView.clearList();
                } else {
                    ParkingRecordListView endView = CarParkingRecordPresenter.getView(CarParkingRecordPresenter.this);
                    Checks.checkNotNull(endView);
                    endView.onRecordsEnd();
                    ParkingRecordListView errorView = CarParkingRecordPresenter.getView(CarParkingRecordPresenter.this);
                    Checks.checkNotNull(errorView);
                    errorView.showRecordError(parkingRecordResponse2.getMessage());
                }
            }
        }, new ResultConsumer<Throwable>() {
            @Override
            public final void accept(Throwable th) {
                th.getMessage();
                // A transport failure never reaches the success consumer, so this path repeats
                // hideEmpty before it shows the fixed busy-network text.
                ParkingRecordListView endView = CarParkingRecordPresenter.getView(CarParkingRecordPresenter.this);
                Checks.checkNotNull(endView);
                endView.onRecordsEnd();
                ParkingRecordListView emptyView = CarParkingRecordPresenter.getView(CarParkingRecordPresenter.this);
                Checks.checkNotNull(emptyView);
                emptyView.hideEmpty();
                ParkingRecordListView errorView = CarParkingRecordPresenter.getView(CarParkingRecordPresenter.this);
                Checks.checkNotNull(errorView);
                errorView.showRecordError("网络繁忙，请稍后再试");
            }
        }));
    }
}
