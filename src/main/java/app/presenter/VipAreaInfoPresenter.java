/*
 * Loads the user's VIP area card info and pushes it to a VipAreaInfoView. attachView must run
 * before loadData, because the reply handlers call view without a null check. detachView disposes
 * pending requests before it drops the view. loadData reads the saved token, makes the request and
 * handles the reply on the main thread.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.QueryVipAreaCardInfoBean;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.VipAreaInfoView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class VipAreaInfoPresenter {
    public ApiService api;
    public Context context;
    public VipAreaInfoView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public VipAreaInfoPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        // The cast throws ClassCastException for any BaseView that is not a VipAreaInfoView.
        this.view = (VipAreaInfoView) view;
    }

    public void detachView() {
        // clear() disposes the requests but keeps the container usable, so the presenter can be
        // attached and load again.
        disposables.clear();
        this.view = null;
    }

    public void loadData() {
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryVipAreaCardInfo(context, token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QueryVipAreaCardInfoBean response) -> {
                    // Runs on every reply before the code is checked, so the empty state is the
                    // base the calls below draw over.
                    view.showEmptyArea();
                    if ("0".equals(response.getCode())) {
                        view.showAreaCardInfo(response.getData());
                    } else if ("-10000".equals(response.getCode()) || "-10001".equals(response.getCode())) {
                        // Either of these two codes clears the list instead of reporting an error.
                        view.clearList();
                    } else {
                        // Any other code is passed on as the raw code, not the server's message.
                        view.showAreaError(response.getCode());
                    }
                }, (Throwable e) -> {
                    view.showEmptyArea();
                    view.onError("网络繁忙，请稍后再试");
                }));
    }
}
