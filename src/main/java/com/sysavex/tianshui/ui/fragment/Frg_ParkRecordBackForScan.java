/*
 * Lists unpaid parking records that the presenter fetches for three filter strings, lets the user
 * tick rows, and sends the ticked ones to the payment screen. initView attaches the presenter,
 * registers for bus events and starts the first query. The presenter answers through
 * showParkingRecords, and the adapter reports ticks through a callback into checkedStates.
 * paySelected joins records and checkedStates by list position, and a PayOkEvent starts a new
 * query.
 */
package com.sysavex.tianshui.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseFragment;
import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.bean.PayOkEvent;
import com.sysavex.tianshui.bean.RecordInfo;
import com.sysavex.tianshui.ui.activity.PayOrderBackActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adapter.ParkRecordAdapter3;
import app.component.ActivityComponentImpl;
import app.presenter.ParkRecordPresenter;
import view.ParkRecordPageView;

/**
 * 按车牌查询到的欠费记录，勾选后补缴
 */
public class Frg_ParkRecordBackForScan extends BaseFragment
        implements ParkRecordPageView, SwipeRefreshLayout.OnRefreshListener {

    public ParkRecordPresenter presenter;
    public SwipeRefreshLayout mSwipeLayout;
    public View llParkNull;
    public CheckBox cbSelectAll;
    public ParkRecordAdapter3 adapter;
    /**
     * Row i here pairs with key i in checkedStates, so both must come from the same list.
     */
    public List<ParkingRecordResponse.DataEntity> records = new ArrayList<>();
    /**
     * Null until the adapter first reports ticks; until then paySelected treats every row as
     * unticked.
     */
    public Map<Integer, Boolean> checkedStates;

    public String filterFirst = "";
    public String filterSecond = "";
    public String filterThird = "";

    public Frg_ParkRecordBackForScan() {
    }

    /**
     * The filters also go into the arguments, from which a fragment the system makes again through
     * the no-arg constructor reads them in initArguments.
     */
    public Frg_ParkRecordBackForScan(String filterFirst, String filterSecond, String filterThird) {
        super();
        this.filterFirst = filterFirst;
        this.filterSecond = filterSecond;
        this.filterThird = filterThird;
        Bundle arguments = new Bundle();
        arguments.putStringArray("filters", new String[]{filterFirst, filterSecond, filterThird});
        setArguments(arguments);
    }

    @Override
    public void initArguments(Bundle arguments) {
        // Reads the three-entry array that the filter constructor stores, in the same order.
        String[] filters = arguments.getStringArray("filters");
        filterFirst = filters[0];
        filterSecond = filters[1];
        filterThird = filters[2];
    }

    @Override
    public int getLayoutId() {
        return R.layout.frg_park_record_back_for_scan;
    }

    @Override
    public void initInject() {
        // Fills presenter among other fields; initView uses presenter, so this injection has to
        // run first.
        ActivityComponentImpl.builder()
                .applicationComponent(getAppModule())
                .activityModule(new ActivityModule((AppCompatActivity) getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public void initView(View view) {
        presenter.attachView(this);
        EventBus.getDefault().register(this);
        mSwipeLayout = view.findViewById(R.id.id_swipe_ly);
        llParkNull = view.findViewById(R.id.ll_park_null);
        cbSelectAll = view.findViewById(R.id.cb_select_all);
        RecyclerView rvRecord = view.findViewById(R.id.rv_record);
        rvRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter hands over its tick map through this lambda, so checkedStates mirrors the
        // adapter instead of being kept here.
        adapter = new ParkRecordAdapter3(getActivity(), states -> checkedStates = states);
        rvRecord.setAdapter(adapter);
        mSwipeLayout.setOnRefreshListener(this);
        // The click has already toggled the box, so the adapter gets the new state and ticks or
        // clears every row.
        cbSelectAll.setOnClickListener(v -> adapter.selectAll(cbSelectAll.isChecked()));
        view.findViewById(R.id.tv_pay).setOnClickListener(v -> paySelected());
        onRefresh();
    }

    private void paySelected() {
        ArrayList<RecordInfo> recordInfos = new ArrayList<>();
        // Example: with three records and checkedStates {0=true, 2=false}, only row 0 is sent; a
        // missing key counts as unticked, since Boolean.TRUE.equals(null) is false.
        for (int i = 0; i < records.size(); i++) {
            if (checkedStates != null && Boolean.TRUE.equals(checkedStates.get(i))) {
                RecordInfo info = new RecordInfo();
                info.setOrderId(records.get(i).getOrderId());
                info.setOrderNotPayFee(records.get(i).getUnPayFee());
                info.setParkId(records.get(i).getParkCode());
                recordInfos.add(info);
            }
        }
        // Nothing ticked: a toast asks for a choice and no screen opens.
        if (recordInfos.isEmpty()) {
            showToast("请选择要补缴的订单");
            return;
        }
        Intent intent = new Intent(getActivity(), PayOrderBackActivity.class);
        intent.putParcelableArrayListExtra("recordArreaInfos", recordInfos);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        presenter.queryParkingRecords(1, filterFirst, filterSecond, filterThird);
    }

    @Override
    public void showParkingRecords(ArrayList<ParkingRecordResponse.DataEntity> list) {
        stopRefresh();
        // Keeps the same list the adapter shows, so positions line up with the tick map.
        records = list;
        adapter.setRecords(list, 1);
        llParkNull.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void stopRefresh() {
        // The first load from initView starts no spinner, so this guard leaves the layout alone in
        // that case.
        if (mSwipeLayout.isRefreshing()) {
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void onTokenInvalid() {
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PayOkEvent event) {
        onRefresh();
    }

    @Override
    public void onDestroy() {
        // Undoes the registrations made in initView; without unregister the bus would keep
        // delivering events to this fragment.
        presenter.detachView();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
