/*
 * Lists parking records page by page from OrderPayPresenter; tapping a row asks the presenter to
 * pay that record's order. The view callback onItemClicked opens PayOrderActivity with the
 * record's details. As in the finished-records list, page decides whether showRecords replaces or
 * extends records. Here, though, a new adapter is built for each non-empty result, and the list
 * reloads from page 1 every time the fragment resumes. A hint line appears when any loaded
 * record's unpaid fee parses to zero or less.
 */
package com.sysavex.tianshui.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.ui.activity.PayOrderActivity;
import com.sysavex.tianshui.ui.dialog.DialogPayFreeOrder;

import app.adapter.ParkRecordAdapter;

import com.sysavex.tianshui.base.BaseFragment;

import app.component.ActivityComponentImpl;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.sysavex.tianshui.app.module.ActivityModule;

import app.presenter.OrderPayPresenter;

import app.utils.DurationFormatter;
import util.SpaceItemDecoration;

import app.view.OrderPayView;

public class FrgParkRecordParking extends BaseFragment implements OrderPayView,
        SwipeRefreshLayout.OnRefreshListener {

    @Inject
    public OrderPayPresenter presenter;
    @BindView(R.id.id_swipe_ly)
    public SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.id_swipe_ly2)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.swipe_recyclerview)
    public RecyclerView mRecycle;
    @BindView(R.id.ll_park_null)
    public LinearLayout ll_park_null;
    @BindView(R.id.rl_card_info)
    public RelativeLayout mRlCardInfo;
    @BindView(R.id.tv_load_more)
    public TextView tv_load_more;
    @BindView(R.id.tv_content)
    public TextView tv_content;
    /**
     * Current page, starting at 1; showRecords replaces records when it is 1 and appends
     * otherwise.
     */
    public int page = 1;
    public ParkRecordAdapter adapter;
    /**
     * Positions here are used to find the record for payment and for PayOrderActivity.
     */
    public List<ParkingRecordResponse.DataEntity> records = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_park_record;
    }

    @Override
    public void injectComponent() {
        ActivityComponentImpl.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(new ActivityModule((AppCompatActivity) getActivity()))
                .build()
                .inject(this);
    }

    /**
     * No load starts here; onRefresh in onResume makes the first request.
     */
    @Override
    public void initViews(View view) {
        presenter.attachView(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mRecycle.setLayoutManager(manager);
        // 添加分隔线
        int bottom = getResources().getDimensionPixelSize(R.dimen.space_cycleview);
        mRecycle.addItemDecoration(new SpaceItemDecoration(bottom));
        mRecycle.setNestedScrollingEnabled(false);
        mSwipeLayout.setOnRefreshListener(this);
        // 设置下拉刷新按钮的颜色
        mSwipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        mRlCardInfo.setOnClickListener(v -> onLoadMoreClicked(v));

    }

    /**
     * page is raised before the request, so the reply is appended to records.
     */
    private void onLoadMoreClicked(View v) {
        page++;
        presenter.loadParkingRecords(page);
    }

    @Override
    public void resetToFirstPage() {
        page = 1;
        presenter.loadParkingRecords(page);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showRecords(List<ParkingRecordResponse.DataEntity> recordList, int totalPage) {
        stopRefreshing();
        if (page == 1) {
            records = recordList;
        } else {
            records.addAll(recordList);
        }

        //存在未付金额不大于0的记录时显示提示
        tv_content.setVisibility(View.GONE);
        for (ParkingRecordResponse.DataEntity item : records) {
            if (Double.parseDouble(item.getUnPayFee()) <= 0.0) {
                tv_content.setVisibility(View.VISIBLE);
                break;
            }
        }

        if (recordList.size() > 0) {
            ll_park_null.setVisibility(View.GONE);
            mNestedScrollView.setVisibility(View.VISIBLE);
            // A fresh adapter is set on every non-empty result. When it reports an empty list,
            // page 1 is loaded again. Its delete callback does nothing. A row tap pays the record
            // at that position with the source type "101".
            adapter = new ParkRecordAdapter(getActivity(), new ParkRecordAdapter.ParkRecordListener() {
                @Override
                public void onListEmpty() {
                    page = 1;
                    presenter.loadParkingRecords(page);
                }

                @Override
                public void onItemDelete(int position) {

                }
            }, new ParkRecordAdapter.ItemClickListener(){
                @Override
                public void onItemClick(int position) {
                    presenter.payOrder(records.get(position).getOrderId(),"","101",position);
                }
            });
            mRecycle.setAdapter(adapter);
            // The adapter gets the whole accumulated list, not just the new page.
            adapter.setItems(records);
            if (page >= totalPage) {
                tv_load_more.setText("没有更多了");
            } else {
                tv_load_more.setText("加载更多");
            }
        } else {
            // An empty first page shows the empty view. An empty later page keeps the list and
            // leaves page at its raised value.
            if (page == 1) {
                ll_park_null.setVisibility(View.VISIBLE);
                mNestedScrollView.setVisibility(View.GONE);
                tv_load_more.setText("加载更多");
            } else {
                showMessage("没有更多了");
                tv_load_more.setText("没有更多了");
            }
        }
    }

    @Override
    public void onItemUpdated(int itemPos) {
        // Removes only that row from the adapter; no reload follows.
        adapter.removeItem(itemPos);
    }

    @Override
    public void onItemClicked(int position) {
        // Every extra is read from the record at this position; "stay" is its duration passed
        // through DurationFormatter.
        Intent intent = new Intent(getActivity(), PayOrderActivity.class);
        intent.putExtra("from", "order");
        intent.putExtra("parkCode", records.get(position).getParkCode());
        intent.putExtra("carNum", records.get(position).getCarNumber());
        intent.putExtra("parkName", records.get(position).getParkName());
        intent.putExtra("inTime", records.get(position).getParkInTime());
        intent.putExtra("orderId", records.get(position).getOrderId());

        //注意 此处传的 paySrcType=101
        intent.putExtra("paySrcType", "101");

        intent.putExtra("stay", DurationFormatter.formatDuration(records.get(position).getParkDuration()));
        intent.putExtra("orgId", records.get(position).getOrgId());
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        stopRefreshing();
    }

    @Override
    public void finishPage() {
        getActivity().finish();
    }

    @Override
    public void onLoadRetry() {
        hideLoadingDialog();
    }

    @Override
    public void showFreeOrderDialog(String message) {
        // Both dialogs use the same class and differ only in the boolean argument, false here and
        // true in showPayOrderDialog.
        new DialogPayFreeOrder(getActivity(), getActivity(), R.style.MyDialog, false, message).show();
    }

    @Override
    public void showPayOrderDialog(String message) {
        new DialogPayFreeOrder(getActivity(), getActivity(), R.style.MyDialog, true, message).show();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }


    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadParkingRecords(page);
    }

    /**
     * Reloads page 1 on each resume, for example when coming back from PayOrderActivity.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onLoadFailed() {
        stopRefreshing();
    }

    /**
     * The null check covers calls after unbind has cleared the view; any exception is printed and
     * dropped.
     */
    public void stopRefreshing() {
        try {
            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
