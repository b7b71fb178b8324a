/*
 * Loads the current user's submitted suggestions into a SuggestListView. showEmpty starts the
 * wait, and refreshDone ends it on both reply and failure. The list goes to showSuggestList on
 * code "0", and otherwise a message is shown. detachView disposes the pending request.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.CustSuggestForAPP;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.SuggestListView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class SuggestMyPresenter {
    public ApiService api;
    public Context context;
    public SuggestListView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public SuggestMyPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (SuggestListView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void loadSuggestions() {
        view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryCustSuggestForApp(context, token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((CustSuggestForAPP response) -> {
                    // refreshDone, not hideEmpty, closes the wait started by showEmpty, and it
                    // runs before the code is checked.
                    view.refreshDone();
                    if ("0".equals(response.getCode())) {
                        // The data is handed over as returned, with no paging or filtering here.
                        view.showSuggestList(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.refreshDone();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
