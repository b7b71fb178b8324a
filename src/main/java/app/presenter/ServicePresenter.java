/*
 * Feeds an ActivityNewsView from four sources: activities by jump type, the first page of news, a
 * fixed banner list and the account balance. Each request runs on its own with the stored token,
 * and replies arrive on the main thread. getActivityList also saves the first activity as JSON in
 * preferences whenever the list is non-empty. getAccountBalance skips the network entirely when no
 * user is logged in.
 */
package app.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.AccountBalanceResponse;
import com.sysavex.tianshui.bean.ActivityListByJumpType;
import com.sysavex.tianshui.bean.AppNewsForPageResponse;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.ActivityNewsView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import storage.UserStorage;

public class ServicePresenter {
    public Context context;
    public ApiService api;
    public UserStorage userStorage;
    public ActivityNewsView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public ServicePresenter(Context context, ApiService api, UserStorage userStorage) {
        this.context = context;
        this.api = api;
        this.userStorage = userStorage;
    }

    public void attachView(BaseView view) {
        this.view = (ActivityNewsView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public void getActivityList(String jumpType) {
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryActivityListByJumpType(context, token, jumpType)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((ActivityListByJumpType response) -> {
                    // Called before the code is checked, so it runs on success as well as on a
                    // server error.
                    view.showNoData();
                    if ("0".equals(response.getCode())) {
                        // the first one is kept as the ad MainActivity shows at the next start
                        if (!response.getData().isEmpty()) {
                            // Stored under "KEY_First_ad" as the Gson JSON of item 0, overwriting
                            // any earlier value. An empty list leaves the old value in place.
                            new SharedPreferencesUtil(context).putString("KEY_First_ad", new Gson().toJson(response.getData().get(0)));
                        }
                        view.showActivityList(response.getData());
                    } else {
                        view.showMessage(response.getMessage());
                    }
                }, (Throwable e) -> view.showNoData()));
    }

    public void getNewsList() {
        String token = SharedPreferencesUtil.getToken(context);
        // The page is always "1"; this presenter never asks for later news pages.
        disposables.add(api.queryAppNewsForPage(context, token, "1")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((AppNewsForPageResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        view.showNewsList(response.getData().getDataList());
                    } else {
                        // null is sent both for a non-zero code and for a network failure, so
                        // showNewsList must accept null.
                        view.showNewsList(null);
                    }
                }, (Throwable e) -> view.showNewsList(null)));
    }

    public void getBannerImages() {
        // Built locally from one drawable resource; nothing is fetched.
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.banner_service);
        view.showSelectedIds(images);
    }

    public void getAccountBalance() {
        // A logged-out user gets clearList and no request is sent.
        if (!SharedPreferencesUtil.isLogin(context)) {
            view.clearList();
            return;
        }
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryAccountBalance(context, token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((AccountBalanceResponse response) -> {
                    // Same order as getActivityList: showNoData first, then either the balance or
                    // clearList.
                    view.showNoData();
                    if ("0".equals(response.getCode())) {
                        view.showBalance(response.getData());
                    } else {
                        view.clearList();
                    }
                }, (Throwable e) -> view.showNoData()));
    }
}
