/*
 * Loads one page of news items for the stored token and passes the items plus the total page count
 * to a NewsListView. Each call shows a loading indicator that both the success and the error path
 * hide. detachView disposes any request still running before it clears the view.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.AppNewsForPageResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.NewsListView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class NewsPresenter {
    public ApiService api;
    public Context context;
    public NewsListView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public NewsPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (NewsListView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void queryNewsPage(int page) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        // The page number travels as a string, so page 3 is sent as "3"; no bounds are checked
        // here.
        disposables.add(api.queryAppNewsForPage(context, token, String.valueOf(page))
                .observeOn(RxSchedulers.mainThread())
                .subscribe((AppNewsForPageResponse response) -> {
                    view.hideLoading();
                    if ("0".equals(response.getCode())) {
                        // The list and the page count are read from one data object and reach the
                        // view in a single call.
                        view.showNewsPage(response.getData().getDataList(), response.getData().getPages());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }
}
