/*
 * Both loaders send the same park-list request for an area card type and a card number. They
 * differ only in the keyword argument and in the view callback that receives the list. No loading
 * indicator is shown, and errors of either kind end in showMessage. Requests are held in the
 * CompositeDisposable, so detachView can cancel them before it nulls the view.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.ParkListForVipCardBean;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.ParkCardSelectView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Loads the parks a card may cover. The whole list goes to onParkSelected and the parks found
 * for a keyword go to onParkRemoved.
 */
public class ParkPickerPresenter {
    public ApiService api;
    public Context context;
    public ParkCardSelectView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ParkPickerPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (ParkCardSelectView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void loadParkList(String areaCardType, String cardNo) {
        String token = SharedPreferencesUtil.getToken(context);
        // The keyword slot gets an empty string, which is what separates this call from
        // searchParks.
        disposables.add(api.queryParkListForVipCard(context, token, areaCardType, cardNo, "")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((ParkListForVipCardBean response) -> {
                    if ("0".equals(response.getCode())) {
                        view.onParkSelected(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    public void searchParks(String keyword, String areaCardType, String cardNo) {
        String token = SharedPreferencesUtil.getToken(context);
        // The keyword is sent unchanged. An empty keyword would make this the same request as
        // loadParkList, but the result would still go to onParkRemoved.
        disposables.add(api.queryParkListForVipCard(context, token, areaCardType, cardNo, keyword)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((ParkListForVipCardBean response) -> {
                    if ("0".equals(response.getCode())) {
                        view.onParkRemoved(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }
}
