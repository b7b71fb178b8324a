/*
 * Requests parking records and order payments through ApiService, and reports each outcome to the
 * attached ParkRecordView on the main thread. attachView must come before loadRecords or payOrder,
 * since both call the view at once. detachView clears every pending request in the shared
 * disposable container and drops the view. Each request reads the current token from
 * SharedPreferencesUtil, so a token change applies to the next call.
 */
package presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.bean.ParkingRecordResponse2;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import view.ParkRecordView;

public class ParkRecordPresenter {
    public ApiService api;
    public Context context;
    public ParkRecordView view;
    /**
     * clear(), unlike dispose(), keeps the container usable, so the presenter can be attached
     * again after detachView.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ParkRecordPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        // The view passed must also be a ParkRecordView, or this cast throws ClassCastException.
        this.view = (ParkRecordView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void loadRecords(int page, String carNum, String orgId, String color) {
        view.showLoading();
        disposables.add(api.queryParkingRecords(context, SharedPreferencesUtil.getToken(context), String.valueOf(page), "100000", "10", "", carNum, orgId, color)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((ParkingRecordResponse2 response) -> {
                    view.hideLoading();
                    // onRequestFinished runs only when a response arrives, not on the failure
                    // path.
                    view.onRequestFinished();
                    if ("0".equals(response.getCode())) {
                        List<ParkingRecordResponse.DataEntity> records = new ArrayList<>();
                        // Only records whose order state is "2" are kept. For example, a page of
                        // 10 with 3 such items shows 3, and a page with none shows an empty list.
                        for (ParkingRecordResponse.DataEntity item : response.getData().getDataList()) {
                            if ("2".equals(item.getOrderState())) {
                                records.add(item);
                            }
                        }
                        view.showRecords(records);
                    } else if ("-10000".equals(response.getCode()) || "-10001".equals(response.getCode())) {
                        // Codes -10000 and -10001 close the screen with no message.
                        view.closeActivity();
                    } else {
                        view.onError(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.onError("网络繁忙，请稍后再试");
                }));
    }

    public void payOrder(String orderId, String couponPersonId, String payOrderType, int position) {
        view.showLoading();
        disposables.add(api.payOrder(context, SharedPreferencesUtil.getToken(context), orderId, couponPersonId, payOrderType)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    view.hideLoading();
                    // position is never sent to the server; it only comes back through toPayOrder
                    // when the code is "5005". Any code other than "5000" or "5005" goes to
                    // showFeeHint, as do failures, which show a fixed message.
                    if ("5000".equals(response.getCode())) {
                        view.showFreeHint(response.getMessage());
                    } else if ("5005".equals(response.getCode())) {
                        view.toPayOrder(position);
                    } else {
                        view.showFeeHint(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showFeeHint("网络繁忙，请稍后再试");
                }));
    }
}
