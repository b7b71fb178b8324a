/*
 * Fetches one page of parking records for a vehicle and keeps only those whose order state is "5".
 * queryParkingRecords sends the stored token with the page number, the fixed values "100000", "10"
 * and "", and then the plate, city and colour. The callbacks run on the main thread and read view
 * again each time, so attachView must have run and view must still be set when they fire. Requests
 * are not stored and detachView is empty, so nothing cancels a query in progress.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.bean.ParkingRecordResponse2;

import app.schedulers.RxSchedulers;

import app.base.BaseView;

import java.util.ArrayList;
import java.util.Collection;

import app.api.ApiService;

import io.reactivex.rxjava3.functions.Consumer;

import view.ParkRecordPageView;

import kotlin.jvm.internal.Intrinsics;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

/**
 * 停车记录
 */

public final class ParkRecordPresenter {
    /** 接口 */
    public final ApiService api;

    /** View */
    public ParkRecordPageView view;

    public Context context;

    public ParkRecordPresenter(ApiService api, Context context) {
        Intrinsics.checkNotNullParameter(api, "mRntingNowApi");
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast is unchecked, so a BaseView that is not a ParkRecordPageView throws
        // ClassCastException.
        this.view = (ParkRecordPageView) view;
    }

    /**
     * Does nothing, so view stays assigned and pending queries keep running.
     */
    public void detachView() {
    }

    /** 停车记录查询，只保留状态为 5 的记录 */
    @SuppressLint("CheckResult")
    public final void queryParkingRecords(int page,String number,String city,String color) {
        // number, city and color must be non-null. page is sent as its decimal string, so 2
        // becomes "2".
        Intrinsics.checkNotNullParameter(number, "carNum");
        Intrinsics.checkNotNullParameter(city, "orgId");
        Intrinsics.checkNotNullParameter(color, "carNumberColor");

        String token = SharedPreferencesUtil.getToken(context );
        api.queryParkingRecords(context , token, "" + String.valueOf(page) , "100000" , "10" , "",number,city,color)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new Consumer<ParkingRecordResponse2>() {
                    @Override
                    public final void accept(ParkingRecordResponse2 o) {
                        ParkRecordPageView view = ParkRecordPresenter.this.view;
                        Intrinsics.checkNotNull(view);
                        // Progress is hidden for every server response, but stopRefresh is called
                        // only on the non-"0" branches.
                        view.hideProgress();
                        Intrinsics.checkNotNullExpressionValue(o, "o");
                        if (Intrinsics.areEqual("0", o.getCode())) {
                            // Keeps records in their original order. For example, states "5", "3",
                            // "5" keep the first and third records. A record with a null state is
                            // skipped, because the comparison starts from the literal "5".
                            ArrayList<ParkingRecordResponse.DataEntity> list = new ArrayList<ParkingRecordResponse.DataEntity>();
                            int start = 0;
                            ParkingRecordResponse2.DataEntity data = o.getData();
                            Intrinsics.checkNotNullExpressionValue(data, "o.data");
                            Collection dataList = data.getDataList();
                            Intrinsics.checkNotNullExpressionValue(dataList, "o.data.dataList");
                            int size = dataList.size();
                            // size is read once, and each step reads the list from o.getData()
                            // again, with a null check on each read.
                            for(int i = start; i < size; ++i) {
                                data = o.getData();
                                Intrinsics.checkNotNullExpressionValue(data, "o.data");
                                Object item = data.getDataList().get(i);
                                Intrinsics.checkNotNullExpressionValue(item, "o.data.dataList.get(i)");
                                if ("5".equals(((ParkingRecordResponse.DataEntity)item).getOrderState())) {
                                    data = o.getData();
                                    Intrinsics.checkNotNullExpressionValue(data, "o.data");
                                    list.add(data.getDataList().get(i));
                                }
                            }

                            ParkRecordPageView view1 = ParkRecordPresenter.this.view;
                            Intrinsics.checkNotNull(view1);
                            // The filtered list can be empty when no record has state "5", and it
                            // is still passed to the view.
                            view1.showParkingRecords(list);
                        } else if (!Intrinsics.areEqual("-10000", o.getCode()) && !Intrinsics.areEqual("-10001", o.getCode())) {
                            ParkRecordPageView pageView = ParkRecordPresenter.this.view;
                            Intrinsics.checkNotNull(pageView);
                            pageView.stopRefresh();
                            pageView = ParkRecordPresenter.this.view;
                            Intrinsics.checkNotNull(pageView);
                            pageView.showError(o.getMessage());
                        } else {
                            ParkRecordPageView pageView = ParkRecordPresenter.this.view;
                            Intrinsics.checkNotNull(pageView);
                            pageView.stopRefresh();
                            pageView = ParkRecordPresenter.this.view;
                            Intrinsics.checkNotNull(pageView);
                            pageView.onTokenInvalid();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        it.getMessage();
                        ParkRecordPageView view = ParkRecordPresenter.this.view;
                        Intrinsics.checkNotNull(view);
                        // A network error stops the refresh, hides progress and shows a fixed
                        // busy-network message.
                        view.stopRefresh();
                        view = ParkRecordPresenter.this.view;
                        Intrinsics.checkNotNull(view);
                        view.hideProgress();
                        view = ParkRecordPresenter.this.view;
                        Intrinsics.checkNotNull(view);
                        view.showError("网络繁忙，请稍后再试");
                    }
                });
    }
}
