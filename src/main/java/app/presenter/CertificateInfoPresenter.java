/*
 * Trades points for coupons for a CouponExchangeView. exchangeCoupon sends a card number and a
 * count with the current token, and on code "0" shows the exchange result. A loading indicator
 * covers the request, and the subscription is kept so detachView can cancel it. Other codes show
 * the server's message, and transport failures show the fixed retry text.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.TradeIntegral4CouponResponseBean;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.CouponExchangeView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import storage.UserStorage;

public class CertificateInfoPresenter {
    public Context context;
    public ApiService api;
    public CouponExchangeView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CertificateInfoPresenter(Context context, ApiService api, UserStorage userStorage) {
        this.context = context;
        this.api = api;
    }

    public void attachView(BaseView view) {
        this.view = (CouponExchangeView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void exchangeCoupon(String cardNo, String count) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        // cardNo and count go out exactly as given. count is a string, so "2" is sent as "2" with
        // no numeric check or range limit.
        disposables.add(api.tradeIntegral4Coupon(context, token, cardNo, count)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((TradeIntegral4CouponResponseBean response) -> {
                    view.hideLoading();
                    // For any code other than "0", the server's message is shown instead of a
                    // result.
                    if ("0".equals(response.getCode())) {
                        view.showExchangeResult(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
