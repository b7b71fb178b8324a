/*
 * Loads pages of unpaid parking orders and submits payments for the pending-payment screen. Each
 * request reads the stored token, calls ApiService, observes on the main thread and reads the view
 * field again inside each callback. Kotlin's Intrinsics checks make a null view throw
 * NullPointerException rather than being skipped. The subscriptions are not stored and detachView
 * does nothing, so attachView must have run before a request, and view must still be set when its
 * results arrive.
 */
package app.presenter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.bean.ParkingRecordResponse2;

import app.schedulers.RxSchedulers;

import app.base.BaseView;

import java.util.List;

import app.api.ApiService;

import io.reactivex.rxjava3.functions.Consumer;

import app.view.OrderPayView;

import kotlin.jvm.internal.Intrinsics;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

/**
 * 待支付界面
 */
public final class OrderPayPresenter {
    /** 接口 */
    public final ApiService api;

    /** View */
    public OrderPayView view;

    public Context context;

    public OrderPayPresenter(ApiService api, Context context) {
        // Kotlin's Intrinsics checks throw NullPointerException for a null argument, with the
        // given name in the message.
        Intrinsics.checkNotNullParameter(api, "mRntingNowApi");
        Intrinsics.checkNotNullParameter(context, "mContext");
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast is unchecked, so a BaseView that is not an OrderPayView throws
        // ClassCastException.
        this.view = (OrderPayView) view;
    }

    /**
     * Empty, so nothing is cancelled here and view stays set after the screen detaches.
     */
    public void detachView() {
    }

    /** 获取待支付订单集合 */
    @SuppressLint("CheckResult")
    public final void loadParkingRecords(int page) {
        OrderPayView view = this.view;
        Intrinsics.checkNotNull(view);
        view.showLoading();

        String token = SharedPreferencesUtil.getToken(context );
        // Sends the page as a decimal string (page 3 becomes "3"), followed by "20", "10" and two
        // empty strings as fixed arguments.
        api.queryToPayRecords(context , token, "" + String.valueOf(page) , "20" , "10" , "" ,"")
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new Consumer<ParkingRecordResponse2>() {
                    @Override
                    public final void accept(ParkingRecordResponse2 o) {
                        OrderPayView view = OrderPayPresenter.this.view;
                        Intrinsics.checkNotNull(view);
                        // onLoadRetry is called for every server response before the code is
                        // checked.
                        view.onLoadRetry();
                        Intrinsics.checkNotNullExpressionValue(o, "o");
                        // Code "0" shows the records with the page count from data. Codes "-10000"
                        // and "-10001" mark the load as failed and close the page through
                        // finishPage. Any other code marks it failed and shows the server's
                        // message.
                        if (Intrinsics.areEqual("0", o.getCode())) {
                            view = OrderPayPresenter.this.view;
                            Intrinsics.checkNotNull(view);
                            ParkingRecordResponse2.DataEntity data = o.getData();
                            // On a "0" code, data must be non-null, or this check throws
                            // NullPointerException.
                            Intrinsics.checkNotNullExpressionValue(data, "o.data");
                            List<ParkingRecordResponse.DataEntity> dataList = data.getDataList();
                            data = o.getData();
                            Intrinsics.checkNotNullExpressionValue(data, "o.data");
                            view.showRecords(dataList, data.getPages());
                        } else if (!Intrinsics.areEqual("-10000", o.getCode()) && !Intrinsics.areEqual("-10001", o.getCode())) {
                            OrderPayView orderPayView = OrderPayPresenter.this.view;
                            Intrinsics.checkNotNull(orderPayView);
                            orderPayView.onLoadFailed();
                            orderPayView = OrderPayPresenter.this.view;
                            Intrinsics.checkNotNull(orderPayView);
                            orderPayView.showMessage(o.getMessage());
                        } else {
                            OrderPayView orderPayView = OrderPayPresenter.this.view;
                            Intrinsics.checkNotNull(orderPayView);
                            orderPayView.onLoadFailed();
                            orderPayView = OrderPayPresenter.this.view;
                            Intrinsics.checkNotNull(orderPayView);
                            orderPayView.finishPage();
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        it.getMessage();
                        OrderPayView view = OrderPayPresenter.this.view;
                        Intrinsics.checkNotNull(view);
                        // A network error marks the load as failed, offers a retry and shows a
                        // fixed busy-network message.
                        view.onLoadFailed();
                        view = OrderPayPresenter.this.view;
                        Intrinsics.checkNotNull(view);
                        view.onLoadRetry();
                        view = OrderPayPresenter.this.view;
                        Intrinsics.checkNotNull(view);
                        view.showMessage("网络繁忙，请稍后再试");
                    }
                });
    }


    /** 支付订单 */
    public final void payOrder(final String orderId, String couponPersonId, String payOrderType, final int type) {
        // orderId, couponPersonId and payOrderType must be non-null. type is used only to be
        // handed back to the view through onItemClicked when the server answers "5005".
        Intrinsics.checkNotNullParameter(orderId, "orderId");
        Intrinsics.checkNotNullParameter(couponPersonId, "couponPersonId");
        Intrinsics.checkNotNullParameter(payOrderType, "payOrderType");
        OrderPayView orderPayView = this.view;
        Intrinsics.checkNotNull(orderPayView);
        orderPayView.showLoading();

        String token = SharedPreferencesUtil.getToken(context );
        api.payOrder(context , token, orderId, couponPersonId, payOrderType)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(new Consumer<NormalResponse>() {
                    @Override
                    public final void accept(NormalResponse accountBalanceResponse) {
                        OrderPayView orderPayView = OrderPayPresenter.this.view;
                        Intrinsics.checkNotNull(orderPayView);
                        // Called for every response before branching on the code.
                        orderPayView.onLoadRetry();
                        Intrinsics.checkNotNullExpressionValue(accountBalanceResponse, "accountBalanceResponse");
                        // Code "5000" opens the pay-order dialog with the server's message, and
                        // "5005" hands type to onItemClicked. Every other code shows the
                        // free-order dialog with the server's message.
                        if (Intrinsics.areEqual("5000", accountBalanceResponse.getCode())) {
                            orderPayView = OrderPayPresenter.this.view;
                            Intrinsics.checkNotNull(orderPayView);
                            orderPayView.showPayOrderDialog(accountBalanceResponse.getMessage());
                        } else if (Intrinsics.areEqual("5005", accountBalanceResponse.getCode())) {
                            orderPayView = OrderPayPresenter.this.view;
                            Intrinsics.checkNotNull(orderPayView);
                            orderPayView.onItemClicked(type);
                        } else {
                            orderPayView = OrderPayPresenter.this.view;
                            Intrinsics.checkNotNull(orderPayView);
                            orderPayView.showFreeOrderDialog(accountBalanceResponse.getMessage());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable it) {
                        OrderPayView orderPayView = OrderPayPresenter.this.view;
                        Intrinsics.checkNotNull(orderPayView);
                        // Errors reuse the free-order dialog with a fixed busy-network message,
                        // then offer a retry.
                        orderPayView.showFreeOrderDialog("网络繁忙，请稍后再试");
                        orderPayView = OrderPayPresenter.this.view;
                        Intrinsics.checkNotNull(orderPayView);
                        orderPayView.onLoadRetry();
                    }
                });
    }
}
