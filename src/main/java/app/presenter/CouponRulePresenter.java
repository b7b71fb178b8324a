/*
 * Loads one page of coupon rules for the attached view and routes the reply by its code. A "0"
 * reply shows the rules, -10000 or -10001 clear the list, any other code shows the server's
 * message, and a failed request shows a fixed network message. The view must be attached first,
 * because queryCouponRules calls it before sending.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.QueryCouponRuleListResponseBean;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.CouponRuleView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class CouponRulePresenter {
    public ApiService api;
    public Context context;
    public CouponRuleView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CouponRulePresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        // A view that is not a CouponRuleView throws ClassCastException here.
        this.view = (CouponRuleView) view;
    }

    public void detachView() {
        // clear(), unlike dispose(), leaves the container usable for a later attachView.
        disposables.clear();
        this.view = null;
    }

    public void queryCouponRules(int page, String type) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryCouponRuleList(context, token, String.valueOf(page), type)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QueryCouponRuleListResponseBean response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        view.showCouponRules(response.getData());
                    } else if ("-10000".equals(response.getCode()) || "-10001".equals(response.getCode())) {
                        view.clearList();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
