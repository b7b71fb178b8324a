/*
 * Lists change records in a RecyclerView, loaded through a presenter with a status filter. The
 * filter starts at "4" and is replaced by whatever the time-select dialog returns.
 * setupActivityComponent injects dependencies, and initUiAndListener attaches this view and makes
 * the first query. The presenter answers through showScoreRecords, which switches between the list
 * and an empty placeholder. ButterKnife routes the back and details clicks to onViewClicked and
 * the time-select click to onClick.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.QueryCustScoreDetailResponseBean;
import com.sysavex.tianshui.ui.dialog.DialogIntegralTimeSelect2;

import java.util.ArrayList;

import app.adapter.ScoreDetailAdapter;
import app.component.ActivityComponentImpl;
import app.view.ScoreListView;
import com.sysavex.tianshui.app.module.ActivityModule;
import app.presenter.ScorePresenter;

public class CertificateChangeRecordActivity extends BaseActivity implements ScoreListView {

    @BindView(2131300184)
    public TextView mTvTitle;

    @BindView(2131299436)
    public RecyclerView mRv;

    public ScoreDetailAdapter adapter;
    public ScorePresenter presenter;
    @BindView(R.id.ll_list)
    public LinearLayout ll_list;
    @BindView(R.id.img_no)
    public LinearLayout mImgNo;

    /**
     * Filter sent with each query; it holds the initial "4" until the dialog delivers a selection.
     */
    public String statusFilter = "4";

    @Override
    public int getLayout() {
        return R.layout.activity_certificate_change_record;

    }

    @Override
    public void setupActivityComponent() {
        // Builds the component from the application component and a module wrapping this activity,
        // then injects into this activity. presenter is used without a null check in
        // initUiAndListener, so this must already have run.
        ActivityComponentImpl.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        // The view is attached before the first query so the presenter has somewhere to deliver
        // the results.
        presenter.attachView(this);
        adapter = new ScoreDetailAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //设置RecyclerView 布局
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRv.setLayoutManager(manager);
        //设置Item增加、移除动画
        mRv.setItemAnimator(new DefaultItemAnimator());
        presenter.queryRecords(statusFilter);
    }


    /**
     * Dialog callback: stores the selection so statusFilter always matches the last query sent,
     * then reloads with it.
     */
    private void onTimeSelected(String fTimes) {
        statusFilter = fTimes;
        presenter.queryRecords(fTimes);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Here the presenter's empty/hide callbacks only show and dismiss the progress dialog; the
     * empty-state views are switched in showScoreRecords.
     */
    @Override
    public void showEmpty() {
        showSpotDialog();
    }

    @Override
    public void hideEmpty() {
        dismissSpotDialog();
    }

    @OnClick({R.id.tv_time_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_time_select:
                // The dialog gets onTimeSelected as its callback, so choosing a value triggers a
                // new query.
                DialogIntegralTimeSelect2 dialog = new DialogIntegralTimeSelect2(this, this::onTimeSelected);
                dialog.show();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void clearList() {
    }


    /**
     * The first id returns to the previous screen; the second opens
     * CertificateInfoChangeDetialsActivity.
     */
    @OnClick({2131300184, 2131300185})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case 2131300184:
                onBackPressed();
                break;
            case 2131300185:
                startActivity(new Intent(this, CertificateInfoChangeDetialsActivity.class));
                break;
        }
    }

    @Override
    public void showScoreRecords(ArrayList<QueryCustScoreDetailResponseBean.DataBean> beans) {
        // A null result is treated as an empty list, so the adapter and the size check below never
        // see null.
        if (beans == null) {
            beans = new ArrayList<>();
        }
        // The adapter is filled and set again on every result, so each response replaces what the
        // list showed before.
        adapter.setDetails(beans);
        //设置适配器
        mRv.setAdapter(adapter);
        // For example, 0 records show the mImgNo placeholder and hide ll_list, while 3 records do
        // the reverse.
        if (beans.size() <= 0) {
            mImgNo.setVisibility(View.VISIBLE);
            ll_list.setVisibility(View.GONE);
        } else {
            mImgNo.setVisibility(View.GONE);
            ll_list.setVisibility(View.VISIBLE);
        }
    }
}
