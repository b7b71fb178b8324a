/*
 * Shows a paged news list loaded through NewsPresenter. initUiAndListener requests page 1, a click
 * on the card-info row raises page and asks for the next one, and pull-to-refresh goes back to
 * page 1. showNewsPage replaces the list on page 1, appends later pages, and switches between the
 * list and an empty-state layout. showMessage shows errors and steps page back after a failed
 * later page. The presenter is attached in initUiAndListener and detached in onDestroy.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sysavex.tianshui.R;
import app.component.ActivityComponentImpl;
import com.sysavex.tianshui.app.module.ActivityModule;
import app.adapter.NewsAdapter;
import app.presenter.NewsPresenter;
import util.SpaceItemDecoration;
import app.view.NewsListView;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.AppNewsForPageResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NewsListActivity extends BaseActivity implements NewsListView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.id_swipe_ly)
    public SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.id_swipe_ly2)
    public NestedScrollView mNestedScrollView;
    @Inject
    public NewsPresenter presenter;
    @BindView(R.id.rl_card_info)
    public RelativeLayout mRlCardInfo;
    @BindView(2131298579)
    public RecyclerView mRecycle;
    @BindView(R.id.ll_null_park)
    public LinearLayout ll_park_null;
    @BindView(R.id.tv_load_more_message)
    public TextView tv_load_more_message;

    /**
     * This is the page of the latest request; a failed or empty later page steps it back.
     * showNewsPage compares it with 1 to choose between replacing and appending.
     */
    public int page = 1;
    public NewsAdapter adapter;
    /**
     * Accumulated rows handed to the adapter. On page 1 the received list itself becomes this
     * field.
     */
    public List<AppNewsForPageResponse.DataBean.DataListBean> newsList = new ArrayList<>();

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Page is raised before the query, so showNewsPage appends. Example: page 2 is requested and
     * comes back empty, page returns to 1, and the next click asks for 2 again.
     */
    private void loadNextPage(View view) {
        page++;
        presenter.queryNewsPage(page);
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
        findViewById(R.id.id_back).setOnClickListener(this::onBackClicked);
        presenter.attachView(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecycle.setLayoutManager(linearLayoutManager);
        int spaceInPixels = getResources().getDimensionPixelSize(R.dimen.space_cycleview);
        mRecycle.addItemDecoration(new SpaceItemDecoration(spaceInPixels));
        mRecycle.setNestedScrollingEnabled(false);

        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mRlCardInfo.setOnClickListener(this::loadNextPage);

        // First load; page is still 1 at this point.
        presenter.queryNewsPage(page);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_news_list;
    }


    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    public void onRefresh() {
        page = 1;
        // Page is set to 1 before the query so that showNewsPage replaces the list instead of
        // appending to it.
        presenter.queryNewsPage(1);
    }


    @Override
    public void showLoading() {


    }

    @Override
    public void hideLoading() {

    }

    /**
     * Error path from the presenter. It shows the text as a toast and stops the refresh spinner.
     */
    @Override
    public void showMessage(String msg) {
        showToast(msg);
        hideRefreshing();
        // A failed later page is asked for again by the next load more.
        if (page > 1)
            page--;
    }

    /**
     * Works like showMessage but keeps page, because showNewsPage calls it after having lowered
     * page already.
     */
    public void showFailure(String msg) {
        showToast(msg);
        hideRefreshing();
    }

    /**
     * Example with totalPage 2: page 1 with 10 rows replaces the list and shows the load-more
     * text; page 2 with 4 rows appends to make 14 and shows the no-more text. A new NewsAdapter is
     * set on every call and given the whole accumulated list.
     */
    @Override
    public void showNewsPage(ArrayList<AppNewsForPageResponse.DataBean.DataListBean> dataList, int totalPage) {
        hideRefreshing();
        if (page == 1)
            this.newsList = dataList;
        else
            this.newsList.addAll(dataList);

        // Checks only the received page, so an empty later page keeps the rows already shown.
        if (dataList.size() > 0) {
            ll_park_null.setVisibility(View.GONE);
            mNestedScrollView.setVisibility(View.VISIBLE);

            adapter = new NewsAdapter(this);
            mRecycle.setAdapter(adapter);
            adapter.setItems(this.newsList);

            if (page >= totalPage) {
                tv_load_more_message.setText("没有更多了");
            } else {
                tv_load_more_message.setText("加载更多");
            }
        } else {
            if(page == 1) {
                ll_park_null.setVisibility(View.VISIBLE);
                mNestedScrollView.setVisibility(View.GONE);
                tv_load_more_message.setText("加载更多");
            }else{
                // Past the last page: the next load more asks for this page again.
                page--;
                tv_load_more_message.setText("没有更多了");
                showFailure("没有更多了");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Does nothing unless the spinner is running. mSwipeLayout is null after unbind, and any
     * exception is printed and swallowed.
     */
    public void hideRefreshing() {
        try {
            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
