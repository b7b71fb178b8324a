/*
 * Shows a paged list of score detail entries filtered by a type code and a start time, loaded
 * through IntegralDetailsPresenter. Every query is sent with the shared page, type and time
 * fields. The type dialog, the time dialog and pull-to-refresh reset page to 1, while a click on
 * the card-info row raises page by one to load more. Results come back through showScoreList,
 * which replaces the list on page 1 and appends on later pages, and through showMessage, which
 * steps page back after a failed later page. The presenter is attached in initUiAndListener and
 * detached in onDestroy.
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
import butterknife.OnClick;

import com.sysavex.tianshui.R;
import app.component.ActivityComponentImpl;
import com.sysavex.tianshui.app.module.ActivityModule;
import app.presenter.IntegralDetailsPresenter;
import app.adapter.ScoreDetailAdapter2;
import util.SpaceItemDecoration;
import app.view.ScoreDetailView;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.QueryCustScoreDetailResponse;
import com.sysavex.tianshui.ui.dialog.DialogIntegralTimeSelect;
import com.sysavex.tianshui.ui.dialog.DialogIntegralTypeSelect;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IntegralDetialsActivity extends BaseActivity implements ScoreDetailView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.id_swipe_ly)
    public SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.id_swipe_ly2)
    public NestedScrollView mNestedScrollView;
    @Inject
    public IntegralDetailsPresenter presenter;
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
     * showScoreList compares it with 1 to choose between replacing and appending, so it must be
     * set before each query is sent.
     */
    public int page = 1;
    public ScoreDetailAdapter2 adapter;
    public List<QueryCustScoreDetailResponse.DataBean.DataListBean> dataList = new ArrayList<>();
    /**
     * Type code sent with every query; it stays "0" until a type is picked in
     * DialogIntegralTypeSelect.
     */
    public String type = "0";
    /**
     * Start-time string sent with every query until DialogIntegralTimeSelect supplies another.
     */
    public String time = "2018-01-01 00:00:00";

    /**
     * Callback from the type dialog, which keeps only the code. The query restarts at page 1 so
     * showScoreList replaces the list with the filtered result instead of appending to it.
     */
    private void onTypeSelected(String typeName, String code) {
        type = code;
        page=1;
        presenter.queryScoreDetail(page, type, time);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * Callback from the time dialog. Resetting page to 1 makes showScoreList replace the current
     * rows with the newly filtered ones.
     */
    private void onTimeSelected(String s) {
        time = s;
        page=1;
        presenter.queryScoreDetail(page, type, time);
    }

    /**
     * Load-more handler for the card-info row. Page is raised before the query, so showScoreList
     * sees page > 1 and appends. If that page fails or comes back empty, page is lowered again:
     * page 3 failing leaves page at 2, and the next click asks for 3 again.
     */
    private void onCardInfoClicked(View view) {
        page++;
        presenter.queryScoreDetail(page, type, time);
    }


    @Override
    public void setupActivityComponent() {
        // The presenter field is null until this inject call has run.
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        findViewById(R.id.id_back).setOnClickListener(this::onBackClicked);
        // Attached before the first queryScoreDetail call below; it is detached again in
        // onDestroy.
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
        mRlCardInfo.setOnClickListener(this::onCardInfoClicked);

        // The first load uses page 1, type "0" and the default start time.
        presenter.queryScoreDetail(page, type, time);
    }


    @Override
    public int getLayout() {
        return R.layout.activity_integral_detials;
    }


    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    public void onRefresh() {
        page = 1;
        presenter.queryScoreDetail(page, type, time);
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
     * Works like showMessage but leaves page alone. showScoreList calls it after it has already
     * lowered page itself, so page is not lowered twice.
     */
    public void showFailure(String msg) {
        showToast(msg);
        hideRefreshing();
    }

    @Override
    public void clearList() {
        // Closes the activity instead of emptying the list.
        finish();
    }

    /**
     * Takes one page of rows plus totalPage. Example with totalPage 3: page 1 with 10 rows
     * replaces dataList and shows the load-more text, and page 3 appends and shows the no-more
     * text. A new adapter is set on every call and given the whole accumulated list. An empty page
     * 1 shows the empty-state layout; an empty later page lowers page and reports that there is no
     * more.
     */
    @Override
    public void showScoreList(ArrayList<QueryCustScoreDetailResponse.DataBean.DataListBean> dataList, int totalPage) {
        hideRefreshing();
        if (page == 1)
            this.dataList = dataList;
        else
            this.dataList.addAll(dataList);

        // Tests the received page, not the accumulated list, so an empty later page keeps the rows
        // already shown.
        if (dataList.size() > 0) {
            ll_park_null.setVisibility(View.GONE);
            mNestedScrollView.setVisibility(View.VISIBLE);

            adapter = new ScoreDetailAdapter2(this);
            mRecycle.setAdapter(adapter);
            adapter.setData(this.dataList);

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
     * Both filter labels open a selection dialog whose callback restarts the query at page 1.
     */
    @OnClick( {R.id.tv_type, R.id.tv_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time:
                new DialogIntegralTimeSelect(this, this::onTimeSelected).show();
                break;
            case R.id.tv_type:
                new DialogIntegralTypeSelect(this, this::onTypeSelected).show();
                break;
        }
    }

    /**
     * Stops the spinner only while it is running. mSwipeLayout is null once the bindings have been
     * cleared, and any exception is printed and swallowed.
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
