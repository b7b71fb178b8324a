/*
 * Lists activities in a RecyclerView. The presenter is attached and queried on start, results
 * arrive through showOrgActivities, errors come back as toasts, and the presenter is detached in
 * onDestroy.
 */
package com.sysavex.tianshui.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.QueryActivityByOrgIdRespnse;

import java.util.ArrayList;

import app.adapter.ActivityAdapter;
import app.component.ActivityComponentImpl;
import app.presenter.ActivityPresenter;
import app.view.ActivityOrgView;

/**
 * 活动列表
 */
public class HomeActivityListActivity extends BaseActivity implements ActivityOrgView {

    public ActivityPresenter presenter;
    public ActivityAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_home_activity_list;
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
        findViewById(R.id.tv_title).setOnClickListener(v -> finish());
        RecyclerView rvActivity = findViewById(R.id.rv_activity);
        rvActivity.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActivityAdapter(this);
        rvActivity.setAdapter(adapter);
        presenter.attachView(this);
        // attachView comes first, since the query's results are delivered to the attached view.
        presenter.queryActivities();
    }

    @Override
    public void showOrgActivities(ArrayList<QueryActivityByOrgIdRespnse.DataBean> list) {
        // A null or empty result only shows a toast and returns, so the adapter keeps whatever
        // list it held before.
        if (list == null || list.isEmpty()) {
            showToast("暂无活动");
            return;
        }
        adapter.setActivities(list);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
