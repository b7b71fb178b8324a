package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.GetCouponByScoreDetailResponseBean;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.CouponScoreView;
import storage.UserStorage;

public class ScoreDetailPresenter {
    public Context context;
    public ApiService api;
    public CouponScoreView view;

    public ScoreDetailPresenter(Context context, ApiService api, UserStorage userStorage) {
        this.context = context;
        this.api = api;
    }

    public void attachView(BaseView view) {
        this.view = (CouponScoreView) view;
    }

    public void detachView() {
        this.view = null;
    }

    public void queryScoreDetail(String scoreDetailId) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        api.getCouponByScoreDetail(context, token, scoreDetailId)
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
                });
    }
}
