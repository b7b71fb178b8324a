/*
 * Fetches the coupon details behind one score record for a CouponScoreView. queryScoreDetail sends
 * the record id with the stored token and hides loading on every outcome. It passes the data to
 * showCouponDetail when the code is "0", and the server's message otherwise. attachView must run
 * first, and detachView disposes the request so no reply reaches a removed view.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.GetCouponByScoreDetailResponseBean;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.CouponScoreView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import storage.UserStorage;

public class ScoreDetailPresenter {
    public Context context;
    public ApiService api;
    public CouponScoreView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ScoreDetailPresenter(Context context, ApiService api, UserStorage userStorage) {
        this.context = context;
        this.api = api;
    }

    public void attachView(BaseView view) {
        this.view = (CouponScoreView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    /**
     * The id is sent as given, so a bad id comes back as the server's message rather than as an
     * exception here.
     */
    public void queryScoreDetail(String scoreDetailId) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.getCouponByScoreDetail(context, token, scoreDetailId)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((GetCouponByScoreDetailResponseBean response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        view.showCouponDetail(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
