/*
 * Loads one page of the user's score detail, filtered by a type and a time string, for the
 * attached ScoreDetailView. A "0" reply shows the entries with the total page count, and -10000 or
 * -10001 clear the list. Other codes show the server message, a failed request shows a fixed
 * network message, and loading is hidden in every case.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.QueryCustScoreDetailResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.ScoreDetailView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class IntegralDetailsPresenter {
    public ApiService api;
    public Context context;
    public ScoreDetailView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public IntegralDetailsPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        // Throws ClassCastException if the view is not a ScoreDetailView.
        this.view = (ScoreDetailView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void queryScoreDetail(int page, String type, String time) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        // The page goes out as text, so 2 becomes "2"; type and time are passed through unchecked.
        disposables.add(api.queryCustScoreDetail(context, token, String.valueOf(page), type, time)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QueryCustScoreDetailResponse response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        view.showScoreList(response.getData().getDataList(), response.getData().getPages());
                    } else if ("-10000".equals(response.getCode()) || "-10001".equals(response.getCode())) {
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
