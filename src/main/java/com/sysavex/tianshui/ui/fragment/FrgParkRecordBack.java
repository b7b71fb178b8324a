/*
 * Lists the user's unpaid parking records page by page, shows the total owed and sends the ticked
 * records to PayOrderBackActivity for payment. Results come back through the ArrearageListView
 * callbacks of ParkingRecordListPresenter. onRefresh resets to page 1 and asks for the totals and
 * the first page, while tapping the load-more text asks for the next page. Ticks arrive from
 * ParkRecordAdapter2 as a position-to-Boolean map that is read only when paying. Every resume and
 * every PayOkEvent triggers a refresh, and the presenter and EventBus are attached in initViews
 * and released in onDestroy.
 */
package com.sysavex.tianshui.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseFragment;
import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.bean.PayOkEvent;
import com.sysavex.tianshui.bean.QueryArrearageStaBean;
import com.sysavex.tianshui.bean.RecordInfo;
import com.sysavex.tianshui.ui.activity.PayOrderBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.ParkRecordAdapter2;
import app.component.ActivityComponentImpl;
import app.presenter.ParkingRecordListPresenter;
import app.view.ArrearageListView;
import app.util.MoneyFormatter;

/**
 * 离场缴费：欠费记录，勾选后补缴
 */
public class FrgParkRecordBack extends BaseFragment implements ArrearageListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Injected by injectComponent and attached in initViews, so injection must run before the
     * views are set up.
     */
    public ParkingRecordListPresenter presenter;
    public SwipeRefreshLayout mSwipeLayout;
    public View llParkNull;
    public TextView tvTotal;
    public CheckBox cbSelectAll;
    public ParkRecordAdapter2 adapter;
    /**
     * Rows in display order. A page-1 result replaces this list and later pages are appended, so
     * an index here matches the adapter position that checkedMap uses.
     */
    public List<ParkingRecordResponse.DataEntity> records = new ArrayList<>();
    /**
     * Holds the map the adapter last reported. It stays null until the first report, and while it
     * is null nothing counts as ticked.
     */
    public Map<Integer, Boolean> checkedMap;
    public TextView tvLoadMore;
    /**
     * One-based number of the last page requested.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.frg_park_record_back;
    }

    @Override
    public void injectComponent() {
        ActivityComponentImpl.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule((AppCompatActivity) getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public void initViews(View view) {
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        mSwipeLayout = view.findViewById(R.id.id_swipe_ly);
        llParkNull = view.findViewById(R.id.ll_park_null);
        tvTotal = view.findViewById(R.id.tv_total);
        cbSelectAll = view.findViewById(R.id.cb_select_all);
        RecyclerView rvRecord = view.findViewById(R.id.rv_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Only the reference to the adapter's map is kept; paySelected reads whatever it holds at
        // that moment.
        adapter = new ParkRecordAdapter2(getActivity(), map -> checkedMap = map);
        rvRecord.setAdapter(adapter);
        mSwipeLayout.setOnRefreshListener(this);
        // Passes the box's new state, so one tap ticks or unticks every row.
        cbSelectAll.setOnClickListener(v -> adapter.selectAll(cbSelectAll.isChecked()));
        view.findViewById(R.id.tv_pay).setOnClickListener(v -> paySelected());
        tvLoadMore = view.findViewById(R.id.tv_load_more);
        tvLoadMore.setOnClickListener(v -> {
            // Raised before the request so that showArrearageRecords sees a page above 1 and
            // appends instead of replacing.
            page++;
            presenter.queryParkingRecordPage(page);
        });
    }

    private void paySelected() {
        ArrayList<RecordInfo> recordInfos = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            // Indexes run over records, so a ticked position with no matching record is ignored,
            // and a missing or false entry means not ticked. Example: with three records and the
            // map {0:true, 2:true}, records 0 and 2 are sent.
            if (checkedMap != null && Boolean.TRUE.equals(checkedMap.get(i))) {
                RecordInfo info = new RecordInfo();
                info.setOrderId(records.get(i).getOrderId());
                // Each RecordInfo carries the order id, the unpaid fee and the park code, which is
                // stored as parkId.
                info.setOrderNotPayFee(records.get(i).getUnPayFee());
                info.setParkId(records.get(i).getParkCode());
                recordInfos.add(info);
            }
        }
        // With nothing ticked the user gets a toast and the screen stays as it is.
        if (recordInfos.isEmpty()) {
            showToast("请选择要补缴的订单");
            return;
        }
        Intent intent = new Intent(getActivity(), PayOrderBackActivity.class);
        intent.putParcelableArrayListExtra("recordArreaInfos", recordInfos);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means the list is fresh after returning from the payment
        // screen or any other.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Reset before requesting so that the page-1 result replaces the list instead of being
        // appended.
        page = 1;
        // The totals and the list are separate requests with separate callbacks, so either one may
        // update first.
        presenter.queryArrearageStats();
        presenter.queryParkingRecordPage(page);
    }

    @Override
    public void showArrearageStat(QueryArrearageStaBean.DataBean data) {
        tvTotal.setText(MoneyFormatter.formatFee(data.getArrearageActFee()));
    }

    @Override
    public void showArrearageRecords(List<ParkingRecordResponse.DataEntity> list, int totalPages) {
        stopRefreshing();
        // page decides between replacing and appending: page 1 takes the returned list object
        // itself, and later pages add to it. Example: 10 rows shown and page 2 returns 10 more,
        // giving 20.
        if (page == 1) {
            records = list;
        } else {
            records.addAll(list);
        }
        adapter.setData(records, page);
        llParkNull.setVisibility(records.isEmpty() ? View.VISIBLE : View.GONE);
        // page >= totalPages marks the end: with totalPages 3, pages 1 and 2 show 加载更多 and page 3
        // shows 没有更多了.
        tvLoadMore.setText(page >= totalPages ? "没有更多了" : "加载更多");
    }

    @Override
    public void clearList() {
        // Swaps in a fresh empty list and shows the empty view; page itself is left unchanged
        // here.
        records = new ArrayList<>();
        adapter.setData(records, 1);
        llParkNull.setVisibility(View.VISIBLE);
    }

    @Override
    public void showArrearageError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onArrearageEnd() {
        // Ends the refresh spinner even when no records callback arrives, for example after an
        // error.
        stopRefreshing();
    }

    @Override
    public void hideEmpty() {
        llParkNull.setVisibility(View.GONE);
    }

    public void stopRefreshing() {
        // Only turns the spinner off when it is running, which happens after a swipe.
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    /**
     * Delivered on the main thread because the refresh ends in view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayOkEvent event) {
        onRefresh();
    }

    @Override
    public void onDestroy() {
        // Detaching and unregistering pair with the attach and register in initViews; without
        // unregistering, EventBus would keep delivering PayOkEvent to a destroyed fragment.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
