/*
 * Loads a period's score records for a ScoreListView, showing the empty state while waiting and
 * hiding it on every outcome. Records go to showScoreRecords on success. Two particular error
 * codes clear the list silently, and any other failure shows a message. detachView disposes the
 * pending request.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.QueryCustScoreDetailResponseBean;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.ScoreListView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class ScorePresenter {
    public ApiService api;
    public Context context;
    public ScoreListView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ScorePresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (ScoreListView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    /**
     * period is sent unchanged, and the presenter does not remember which period was last asked
     * for.
     */
    public void queryRecords(String period) {
        view.showEmpty();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryCustScoreRecords(context, token, period)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QueryCustScoreDetailResponseBean response) -> {
                    view.hideEmpty();
                    if ("0".equals(response.getCode())) {
                        view.showScoreRecords(response.getData());
                    } else if ("-10000".equals(response.getCode()) || "-10001".equals(response.getCode())) {
                        view.clearList();
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideEmpty();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
