/*
 * Loads the user's cars and the parking records of one car for a ParkingRecordView. queryCarList
 * is silent, because any failure just yields an empty car list. queryParkingRecords shows a
 * loading state and reports errors as messages. Both requests use the stored token and are
 * cancelled by detachView through the shared CompositeDisposable.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.CarQueryResponse;
import com.sysavex.tianshui.bean.ParkingRecordResponse2;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.util.ArrayList;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.ParkingRecordView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class PayPresenter2 {
    public ApiService api;
    public Context context;
    public ParkingRecordView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public PayPresenter2(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (ParkingRecordView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void queryCarList() {
        disposables.add(api.queryCarList(context, SharedPreferencesUtil.getToken(context))
                .observeOn(RxSchedulers.mainThread())
                .subscribe((CarQueryResponse response) -> {
                    // A non-"0" code and a transport failure both pass a new empty list, so this
                    // request gives the view a list and never a message.
                    if ("0".equals(response.getCode())) {
                        view.showCarOptions(response.getData());
                    } else {
                        view.showCarOptions(new ArrayList<>());
                    }
                }, (Throwable e) -> view.showCarOptions(new ArrayList<>())));
    }

    public void queryParkingRecords(String carNum, String orgId, String color) {
        view.showEmpty();
        // The fixed strings "1", "100000" and "10" and an empty string are sent as they stand
        // ahead of carNum, orgId and color.
        disposables.add(api.queryParkingRecords(context, SharedPreferencesUtil.getToken(context), "1", "100000", "10", "", carNum, orgId, color)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((ParkingRecordResponse2 response) -> {
                    view.hideEmpty();
                    if ("0".equals(response.getCode())) {
                        // color and orgId are handed back with the records, so the view can tell
                        // which query they answer.
                        view.showRecords(color, response.getData().getDataList(), orgId);
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideEmpty();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
