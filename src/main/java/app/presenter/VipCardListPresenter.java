/*
 * Loads the user's VIP cards into a VipCardListView in the same attach, load and detach order as
 * the area presenter. The stored token goes with the request, and replies are handled on the main
 * thread. Every reply or failure first shows the empty card state, then fills, clears or reports.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.QueryUserVipCardsResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.VipCardListView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class VipCardListPresenter {
    public ApiService api;
    public Context context;
    public VipCardListView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public VipCardListPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        // The cast throws ClassCastException for any BaseView that is not a VipCardListView.
        this.view = (VipCardListView) view;
    }

    public void detachView() {
        // clear() keeps the container reusable, so the presenter can be attached and load again.
        disposables.clear();
        this.view = null;
    }

    public void loadData() {
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryUserVipCards(context, token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QueryUserVipCardsResponse response) -> {
                    view.showEmptyCard();
                    if ("0".equals(response.getCode())) {
                        view.showUserVipCards(response.getData());
                    } else if ("-10000".equals(response.getCode()) || "-10001".equals(response.getCode())) {
                        view.clearList();
                    } else {
                        // Unlike the area presenter, any other code shows the server's message
                        // text.
                        view.onError(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.showEmptyCard();
                    // A network or parsing failure shows a fixed message instead of the exception
                    // text.
                    view.onError("网络繁忙，请稍后再试");
                }));
    }
}
