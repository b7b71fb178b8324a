/*
 * Fetches the parking details for one order and shows them on an OrderDetailView.
 * queryOrderParkMsg shows loading and sends the order id with the stored token. On the main thread
 * it hides loading, then shows the detail data for code "0" or the server message for any other
 * code.
 */
package app.presenter;

import android.content.Context;

import app.view.OrderDetailView;

import app.api.ApiService;

import app.base.BaseView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

public class ParkingOrderPresenter {

    public ApiService api;

    public Context context;

    public OrderDetailView view;

    public ParkingOrderPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (OrderDetailView) view;
    }

    public void queryOrderParkMsg(String orderId) {
        // Calls the view before making the request, so attachView must already have run.
        this.view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        api.queryOrderParkMsgByOrderId(context, token, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {

                    this.view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        this.view.showOrderDetail(response.getData());
                    } else {
                        this.view.showMessage(response.getMessage());
                    }

                }, throwable -> {

                    this.view.hideLoading();
                    // Stream errors use a fixed network-busy message instead of the server text.
                    this.view.showMessage("网络繁忙，请稍后再试");

                });
    }

    public void detachView() {
    }

}
