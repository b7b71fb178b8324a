/*
 * Pages through balance movements from BalanceDetailsPresenter, starting at page 1, and shows them
 * in one growing list. The footer text works as the load-more control: each tap raises page and
 * asks for that page. showDetailPage then replaces or extends items, sets the empty view and
 * decides whether more pages remain. When the presenter calls clearList, the screen shows a
 * login-expired toast and closes.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.AccountDetailResponse;

import java.util.ArrayList;

import app.adapter.AccountDetailAdapter;
import app.component.ActivityComponentImpl;
import app.presenter.BalanceDetailsPresenter;
import app.view.AccountDetailPageView;

/**
 * The balance movements, page by page; the footer row loads the next page.
 */
public class BalanceDetialsActivity extends BaseActivity implements AccountDetailPageView {

    public BalanceDetailsPresenter presenter;
    public AccountDetailAdapter adapter;
    public ArrayList<AccountDetailResponse.DataBean.DataListBean> items = new ArrayList<>();
    /**
     * The 1-based number of the last page requested. showDetailPage reads it to tell a first load
     * from an appended page.
     */
    public int page = 1;
    public TextView tvNo;
    public TextView tvLoadMore;
    public RecyclerView rv;

    @Override
    public int getLayout() {
        return R.layout.activity_balance_detials;
    }

    @Override
    public void setupActivityComponent() {
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        findViewById(R.id.tv_title).setOnClickListener(v -> onBackPressed());
        tvNo = findViewById(R.id.tv_no);
        tvLoadMore = findViewById(R.id.tv_load_more_message);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountDetailAdapter(this);
        rv.setAdapter(adapter);
        // This is a pre-increment, so the first tap asks for page 2.
        tvLoadMore.setOnClickListener(v -> presenter.queryAccountDetails(++page));
        presenter.attachView(this);
        presenter.queryAccountDetails(page);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showDetailPage(ArrayList<AccountDetailResponse.DataBean.DataListBean> list, int indexPage) {
        if (page == 1) {
            // The first page replaces the list outright, so items becomes the presenter's own list
            // object.
            items = list;
        } else {
            items.addAll(list);
        }
        // The adapter gets a copy, so later additions to items do not change its data behind its
        // back.
        adapter.setItems(new ArrayList<>(items));
        tvNo.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        rv.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
        // indexPage is treated as the last page. With page 3 and indexPage 3 the footer says there
        // is no more; with page 2 it still offers to load more.
        tvLoadMore.setText(page >= indexPage ? "没有更多了" : "加载更多");
    }

    @Override
    public void clearList() {
        showToast("登录过期，请重新登录");
        finish();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
        showSpotDialog();
    }

    @Override
    public void hideLoading() {
        dismissSpotDialog();
    }
}
