/*
 * Fetches one page of account history for an AccountDetailPageView. The page number and a fixed
 * "20" are sent as strings, together with the stored token. A reply with code "0" gives the view
 * that page's entries and the reply's page count, so it can decide whether to ask for more.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.AccountDetailResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.AccountDetailPageView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class BalanceDetailsPresenter {
    public ApiService api;
    public Context context;
    public AccountDetailPageView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public BalanceDetailsPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (AccountDetailPageView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void queryAccountDetails(int page) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        // page is sent as given, with no bounds check; for example, page 3 goes out as "3" next to
        // "20".
        disposables.add(api.queryAccountDetail(context, token, String.valueOf(page), "20")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((AccountDetailResponse response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        // Relies on getData() being non-null whenever the code is "0"; a null
                        // there would throw inside the callback.
                        view.showDetailPage(response.getData().getDataList(), response.getData().getPages());
                    } else if ("-10000".equals(response.getCode()) || "-10001".equals(response.getCode())) {
                        // Codes "-10000" and "-10001" empty the list without a message. Unlike
                        // AccountPresenter, this does not touch stored user data.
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
