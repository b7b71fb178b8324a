/*
 * Fetches the logged-in user's car list for a CarBindView, using the stored token. A reply with
 * code "0" is forwarded to the view, other codes show the server's message, and transport failures
 * show the fixed retry text.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.CarQueryResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.CarBindView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class CardListPresenter {
    public ApiService api;
    public Context context;
    public CarBindView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public CardListPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    /**
     * Casts to CarBindView. The view must be attached before queryCars, because both callbacks use
     * it.
     */
    public void attachView(BaseView view) {
        this.view = (CarBindView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void queryCars(String cardNo) {
        String token = SharedPreferencesUtil.getToken(context);
        // Each call adds a new request to disposables, and detachView cancels all of them at once.
        disposables.add(api.queryCarList(context, token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((CarQueryResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        view.showCarList(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }
}
