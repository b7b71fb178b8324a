/*
 * Handles a park card entered by number. checkCard looks the card up and shows its details, and
 * submitCard asks the server to use it and clears the card on success. Neither call shows a
 * loading state. Every failure, whether a non-zero code or a network error, goes to showCardError.
 * Both requests carry the stored token and deliver on the main thread.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.NormalResponse;
import com.sysavex.tianshui.bean.ParkCardByParkCardTResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.ParkCardView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class ShopCardPresenter {
    public ApiService api;
    public Context context;
    public ParkCardView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ShopCardPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (ParkCardView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    /**
     * Nothing here requires checkCard to have run first; the number goes to the server directly.
     */
    public void submitCard(String cardNo) {
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.useParkCardByParkCardT(context, token, cardNo)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((NormalResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        // clearCard is the only sign of success; no message is shown.
                        view.clearCard();
                    } else {
                        view.showCardError(response.getMessage());
                    }
                }, (Throwable e) -> view.showCardError("网络繁忙，请稍后再试")));
    }

    public void checkCard(String cardNo) {
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryParkCardByParkCardT(context, token, cardNo)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((ParkCardByParkCardTResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        // Card data is passed as returned; submitting it is a separate call.
                        view.showParkCard(response.getData());
                    } else {
                        view.showCardError(response.getMessage());
                    }
                }, (Throwable e) -> view.showCardError("网络繁忙，请稍后再试")));
    }
}
