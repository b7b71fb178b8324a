package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.ParkCardByParkCardTResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.ParkCardView;

public class ShopCardPresenter {
    public ApiService api;
    public Context context;
    public ParkCardView view;

    public ShopCardPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (ParkCardView) view;
    }

    public void detachView() {
        this.view = null;
    }

    public void submitCard(String cardNo) {
        String token = SharedPreferencesUtil.getToken(context);
        api.useParkCardByParkCardT(context, token, cardNo)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        view.clearCard();
                    } else {
                        view.showCardError(response.getMessage());
                    }
                }, (Throwable e) -> view.showCardError("网络繁忙，请稍后再试"));
    }

    public void checkCard(String cardNo) {
        String token = SharedPreferencesUtil.getToken(context);
        api.queryParkCardByParkCardT(context, token, cardNo)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((ParkCardByParkCardTResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        view.showParkCard(response.getData());
                    } else {
                        view.showCardError(response.getMessage());
                    }
                }, (Throwable e) -> view.showCardError("网络繁忙，请稍后再试"));
    }
}
