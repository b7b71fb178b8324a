/*
 * Pages through finished parking records and deletes them, either one by id or several at once,
 * and reports each result to the attached OrderPayView. Every reply to loadRecords, an error
 * included, first calls onLoadRetry. A success then shows the page with its page count, while any
 * failure also calls onLoadFailed. Codes -10000 and -10001 end with finishPage instead of a
 * message. The view must be attached before any call, and detachView drops requests still in
 * flight.
 */
package app.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.ParkingRecordResponse2;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.util.Collections;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.OrderPayView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class FinishRecordPresenter {
    public ApiService api;
    public Context context;
    public OrderPayView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public FinishRecordPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (OrderPayView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void loadRecords(int page) {
        view.showLoading();
        // Pages hold a fixed 20 records, and the page number is sent as text, so 3 becomes "3".
        disposables.add(api.queryFinishRecords(context, SharedPreferencesUtil.getToken(context), String.valueOf(page), "20")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((ParkingRecordResponse2 response) -> {
                    view.onLoadRetry();
                    if ("0".equals(response.getCode())) {
                        view.showRecords(response.getData().getDataList(), response.getData().getPages());
                    } else if ("-10000".equals(response.getCode()) || "-10001".equals(response.getCode())) {
                        view.onLoadFailed();
                        view.finishPage();
                    } else {
                        view.onLoadFailed();
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.onLoadRetry();
                    view.onLoadFailed();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void deleteRecord(int position, String orderId, String type) {
        // Gson wraps the single id in a JSON array, so "A12" is sent as ["A12"]; the type is
        // passed through unchanged.
        disposables.add(api.deleteRecords(context, SharedPreferencesUtil.getToken(context), new Gson().toJson(Collections.singletonList(orderId)), type)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        // Only the given position is reported back, so the view decides how to
                        // update that row.
                        view.onItemUpdated(position);
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    public void deleteRecords(String orderIds) {
        // orderIds is sent exactly as given, so the caller must format it; in this method the type
        // is always "1".
        disposables.add(api.deleteRecords(context, SharedPreferencesUtil.getToken(context), orderIds, "1")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        // A bulk delete reports no positions, only resetToFirstPage.
                        view.resetToFirstPage();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }
}
