/*
 * Shows coupon rules in a two-column grid, loaded page by page through a presenter; pulling to
 * refresh resets to page 1. initUiAndListener attaches this view, sends the first query and sets
 * up the grid. The presenter replies in showCouponRules, which replaces or extends the list
 * depending on pageNumber and switches between the grid and an empty placeholder.
 * showLoading/hideLoading drive the progress dialog, clearList closes the screen after a toast,
 * and onDestroy detaches the presenter.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.QueryCouponRuleListResponseBean;

import java.util.ArrayList;

import app.adapter.CouponAdapter;
import app.component.ActivityComponentImpl;
import app.view.CouponRuleView;
import decoration.GridSpacingItemDecoration;
import com.sysavex.tianshui.app.module.ActivityModule;
import app.presenter.CouponRulePresenter;

public class CertificateInfoListInfoActivity extends BaseActivity implements CouponRuleView, SwipeRefreshLayout.OnRefreshListener{

    @BindView(2131298579)
    public RecyclerView mRecycle;

    /**
     * Page for the next query; showCouponRules replaces the list when this is 1 and appends when
     * it is anything else.
     */
    public int pageNumber = 1;
    public ArrayList<QueryCouponRuleListResponseBean.DataBean> items = new ArrayList<>();
    public CouponAdapter adapter;

    @BindView(R.id.id_swipe_ly2)
    public SwipeRefreshLayout mSwipeLayout;

    @BindView(R.id.ll_park_null)
    public LinearLayout ll_park_null;

    public CouponRulePresenter presenter;

    @Override
    public int getLayout() {
        return R.layout.activity_certificate_info_list;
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
        findViewById(2131300184).setOnClickListener(this::onBackClicked);
        presenter.attachView(this);
        // This activity implements OnRefreshListener, so a pull gesture calls onRefresh.
        mSwipeLayout.setOnRefreshListener(this);
        mSwipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);//颜色

        // The query runs before the grid is set up, which is fine because the adapter is attached
        // only when results arrive in showCouponRules.
        presenter.queryCouponRules(pageNumber,"1");

        // Two spans with vertical scrolling give a grid two items wide.
        LinearLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        //设置RecyclerView 布局
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecycle.setLayoutManager(gridLayoutManager);
        int spanCount = 2; // 2 columns
        int spacing = getResources().getDimensionPixelSize(R.dimen.space_cycleview);;
        // The decoration's span count must match the grid's 2 columns; the same pixel spacing is
        // used in both directions.
        mRecycle.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, spacing));

        findViewById(R.id.tv_list).setOnClickListener(this::openChangeRecord);

    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    private void openChangeRecord(View view) {
        startActivity(new Intent(this,CertificateChangeRecordActivity.class));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Detaching before super stops the presenter from calling back into a destroyed screen.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showCouponRules(ArrayList<QueryCouponRuleListResponseBean.DataBean> coupons) {
        //数据回来结束刷新
        hideRefresh();
        // Example: page 1 returning 5 coupons makes items that list of 5, and a later page
        // returning 3 more brings items to 8.
        if (pageNumber == 1) {
            items = coupons;
        } else {
            items.addAll(coupons);
        }
        // A non-empty page shows the grid with a new adapter holding all items. An empty first
        // page shows the placeholder, and an empty later page shows a "no more data" toast and
        // keeps the current list.
        if (coupons != null&&coupons.size() > 0) {
            ll_park_null.setVisibility(View.GONE);
            mSwipeLayout.setVisibility(View.VISIBLE);
            adapter = new CouponAdapter(this);
            mRecycle.setAdapter(adapter);
            adapter.setCoupons(items);
        }else if (pageNumber == 1) {
            ll_park_null.setVisibility(View.VISIBLE);
            mSwipeLayout.setVisibility(View.GONE);
        }else {
            showToastAndHide("无更多数据");
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next result replace the list instead of appending to it.
        pageNumber = 1;
        presenter.queryCouponRules(pageNumber,"1");
    }

    public void showToastAndHide(String s){
        showToast(s);
        hideRefresh();
    }

    public void hideRefresh(){
        try {
            // The null check covers calls made after the views are unbound; any other exception is
            // only logged, so stopping the spinner never crashes the screen.
            if (mSwipeLayout!=null&&mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void clearList() {
        // The toast says the login has expired and asks the user to log in again, then finish
        // closes the screen.
        showToast("登录过期，请重新登录");
        finish();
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
