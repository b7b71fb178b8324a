/*
 * Lists registered business records page by page, fetched through the injected
 * RegisterInfoPresenter. pageIndex is the shared cursor: initUiAndListener loads page 1, a swipe
 * refresh resets it to 1, and each tap on the load-more row advances it before calling loadPage.
 * The presenter answers through showBusinessList or showMessage; both stop the refresh spinner,
 * and they step pageIndex back when a later page fails or comes back empty. The add button opens a
 * type picker that launches a registration screen, and any RESULT_OK that comes back reloads from
 * page 1.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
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
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.QueryTdCCustBusinessForPage;
import com.sysavex.tianshui.ui.dialog.DialogRegisterTypeSelect;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.component.ActivityComponentImpl;
import app.adapter.RegisterInfoAdapter;
import com.sysavex.tianshui.app.module.ActivityModule;
import app.presenter.RegisterInfoPresenter;
import util.SpaceItemDecoration;
import app.view.CustBusinessView;

public class RegisterInfoListActivity extends BaseActivity implements CustBusinessView, SwipeRefreshLayout.OnRefreshListener {

    @Inject
    public RegisterInfoPresenter presenter;
    @BindView(R.id.id_swipe_ly)
    public SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.id_swipe_ly2)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.recycleview)
    public RecyclerView mRecycle;
    public RegisterInfoAdapter adapter;

    @BindView(R.id.ll_park_null)
    public LinearLayout ll_park_null;
    @BindView(R.id.rl_card_info)
    public RelativeLayout mRlCardInfo;
    @BindView(R.id.tv_load_more_message)
    public TextView tv_load_more_message;

    /**
     * One-based page cursor; it changes only in onRefresh and onLoadMore and through the
     * step-backs in the callbacks.
     */
    public int pageIndex = 1;
    @Override
    public int getLayout() {
        return R.layout.activity_register_info_list;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        stopRefreshing();
        // A failed later page is asked for again by the next load more.
        if (pageIndex > 1)
            pageIndex--;
    }
    /**
     * Unlike showMessage, this leaves pageIndex alone; showBusinessList calls it after it has
     * already stepped the cursor back itself.
     */
    public void showMessageAndStop(String msg) {
        showToast(msg);
        stopRefreshing();
    }

    @Override
    public void clearList() {
        // clearList closes the screen rather than emptying the list.
        finish();
    }

    /**
     * Records gathered across pages. Page 1 replaces this field with the received list object
     * itself; later pages append to it.
     */
    public List<QueryTdCCustBusinessForPage.DataBean.DataListBean> dataList = new ArrayList<>();
    @Override
    public void showBusinessList(ArrayList<QueryTdCCustBusinessForPage.DataBean.DataListBean> businessBeanList,int totalPage) {

        stopRefreshing();

        if(pageIndex == 1){
            dataList = businessBeanList;
        }else {
            dataList.addAll(businessBeanList);
        }
        if(businessBeanList.size() > 0){ // 如果查到商户数据
            ll_park_null.setVisibility(View.GONE);
            mNestedScrollView.setVisibility(View.VISIBLE);
            // A new adapter is set on every non-empty response and given the whole gathered list,
            // so the list is redrawn from the start each time.
            adapter = new RegisterInfoAdapter(RegisterInfoListActivity.this);
            mRecycle.setAdapter(adapter);
            adapter.setRecords(dataList);
            // For example, on page 3 of a totalPage of 3 the footer reads no more, while on page 2
            // of 3 it offers load more.
            if(pageIndex >= totalPage){
                tv_load_more_message.setText("没有更多了");
            }else {
                tv_load_more_message.setText("加载更多");
            }
        }else {
            // An empty first page shows the empty-state layout and hides the scroll view that
            // holds the list.
            if(pageIndex == 1) {
                ll_park_null.setVisibility(View.VISIBLE);
                mNestedScrollView.setVisibility(View.GONE);
                tv_load_more_message.setText("加载更多");
            }else {
                // Past the last page: the next load more asks for this page again.
                pageIndex--;
                tv_load_more_message.setText("没有更多了");
                showMessageAndStop("没有更多了");
            }
        }

    }


    @Override
    public void initUiAndListener() {

        findViewById(R.id.tv_back).setOnClickListener(v -> onBackClicked(v));


        presenter.attachView(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycle.setLayoutManager(manager);
        // The space_cycleview dimension, in pixels, sets the gap that SpaceItemDecoration leaves
        // between rows.
        int spanCount = getResources().getDimensionPixelSize(R.dimen.space_cycleview);
        mRecycle.addItemDecoration(new SpaceItemDecoration(spanCount));
        mRecycle.setNestedScrollingEnabled(false);

        mSwipeLayout.setOnRefreshListener(this); // 设置下拉刷新的按钮
        mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // mRlCardInfo acts as the load-more row; each tap requests the next page.
        mRlCardInfo.setOnClickListener(v -> onLoadMore(v));

        presenter.loadPage(pageIndex);
    }

    private void onLoadMore(View view) {
        // The cursor is advanced before the request so that showBusinessList appends instead of
        // replacing; the callbacks undo this step when the page fails or is empty.
        pageIndex++;
        presenter.loadPage(pageIndex);
    }

    private void onBackClicked(View view){
        onBackPressed();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setupActivityComponent() {
        ActivityComponentImpl
                .builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getApplicationComponent())
                .build()
                .injectRegisterInfoListActivity(this);
    }

    @Override
    public void onRefresh() {// 下拉刷新
        // Resetting to 1 makes the next showBusinessList replace dataList instead of appending to
        // it.
        pageIndex = 1;
        presenter.loadPage(pageIndex);
    }

    public void stopRefreshing(){
        try{
            // The spinner is stopped only while it is showing; a null layout is skipped, and any
            // exception is printed and ignored.
            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) { // 如果正在刷新
                mSwipeLayout.setRefreshing(false);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @OnClick({R.id.btn_add})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_add:
                // The dialog reports the chosen type through this callback.
                new DialogRegisterTypeSelect(this, type -> openRegisterPage(type)).show();
                break;
        }
    }


    private void openRegisterPage(int type) {
        // Type 4 opens RegisterShopActivity and any other type opens RegisterUserActivity, both
        // under request code 291.
        if (type == 4)
            startActivityForResult(new Intent(RegisterInfoListActivity.this, RegisterShopActivity.class), 291);
        else
            startActivityForResult(new Intent(RegisterInfoListActivity.this, RegisterUserActivity.class), 291);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child that returns RESULT_OK reloads the list
        // from page 1, which makes a new registration appear.
        if (resultCode == RESULT_OK) {
            onRefresh();
        }
    }


}
