/*
 * Shows a paged list of parking records for three filter strings, which it loads through the
 * injected presenter. initView attaches the fragment as the presenter's view, registers on the
 * EventBus, sets up the list and swipe refresh, then calls onRefresh. onRefresh resets pageIndex
 * to 1 and asks the presenter for records. The presenter answers through the ParkRecordView
 * callbacks, chiefly showRecords, onError and onRequestFinished, and each of these stops the
 * refresh spinner. A pay tap on a record goes to presenter.payOrder, and a PayOkEvent on the bus
 * triggers a fresh reload. initView dereferences presenter, so it relies on initInject having
 * filled it first; onDestroy detaches the presenter and unregisters from the bus.
 */
package com.sysavex.tianshui.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.bean.PayOkEvent;
import com.sysavex.tianshui.ui.activity.PayOrderActivity;
import com.sysavex.tianshui.ui.dialog.DialogPayFreeOrder;

import app.adapter.ParkingRecordAdapter2;
import app.component.ActivityComponentImpl;
import presenter.ParkRecordPresenter;
import view.ParkRecordView;

import com.sysavex.tianshui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.sysavex.tianshui.app.module.ActivityModule;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.utils.DurationFormatter;
import util.SpaceItemDecoration;

public class Frg_ParkRecordParkingForScan extends BaseFragment
    implements ParkRecordView, SwipeRefreshLayout.OnRefreshListener {

  /**
   * Filled by the injector in initInject; null until then.
   */
  public ParkRecordPresenter presenter;
  @BindView(R.id.id_swipe_ly2) public NestedScrollView mNestedScrollView;
  @BindView(R.id.recycle) public RecyclerView mRecycle;
  @BindView(R.id.ll_park_null) public LinearLayout ll_park_null;
  @BindView(R.id.id_swipe_ly) public SwipeRefreshLayout mSwipeLayout;
  public ParkingRecordAdapter2 adapter;

  public String filterFirst = "";
  public String filterSecond = "";
  public String filterThird = "";
  /**
   * Records shown so far; the position given to toPayOrder and payOrder is an index into this
   * list.
   */
  public List<ParkingRecordResponse.DataEntity> records = new ArrayList<>();
  /**
   * Page to request, counted from 1; onRefresh resets it and showRecords reads it to choose
   * between replacing and appending, while nothing in this file increments it.
   */
  public int pageIndex = 1;

  /**
   * Used when the system recreates the fragment; the filters then come back from the arguments
   * through initArguments.
   */
  public Frg_ParkRecordParkingForScan() {
  }

  /**
   * The filters are kept in these fields and are passed unchanged to every loadRecords call. They
   * also go into the arguments, from which a fragment the system makes again through the no-arg
   * constructor reads them in initArguments.
   */
  public Frg_ParkRecordParkingForScan(String filterFirst, String filterSecond, String filterThird) {
    super();
    this.filterFirst = filterFirst;
    this.filterSecond = filterSecond;
    this.filterThird = filterThird;
    Bundle arguments = new Bundle();
    arguments.putStringArray("filters", new String[]{filterFirst, filterSecond, filterThird});
    setArguments(arguments);
  }

  /**
   * Reads the "filters" array the three-argument constructor stored, in the same first, second,
   * third order; it expects that array to be present with at least three entries.
   */
  @Override public void initArguments(Bundle arguments) {
    String[] filters = arguments.getStringArray("filters");
    filterFirst = filters[0];
    filterSecond = filters[1];
    filterThird = filters[2];
  }

  @Override public void initData(Bundle savedInstanceState) {

  }

  @Override public int getLayoutId() {
    return R.layout.activity_park_record_parking_for_scan;
  }

  @Override public void initInject() {
    // The activity module wraps the host, so the cast requires the host activity to be an
    // AppCompatActivity.
    ActivityComponentImpl.builder().appModule(getAppModule()).activityModule(
        new ActivityModule((AppCompatActivity) getActivity())).build()
        .injectParkRecordParkingForScan(this);
  }

  @Override public void initView(View view) {
    presenter.attachView(this);
    // Paired with the unregister in onDestroy; onEventMainThread receives PayOkEvent only while
    // the fragment is registered.
    EventBus.getDefault().register(this);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    mRecycle.setLayoutManager(layoutManager);

    int space = getResources().getDimensionPixelSize(R.dimen.space_cycleview);
    mRecycle.addItemDecoration(new SpaceItemDecoration(space));
    // With nested scrolling off, the enclosing NestedScrollView does the scrolling rather than the
    // RecyclerView.
    mRecycle.setNestedScrollingEnabled(false);

    mSwipeLayout.setOnRefreshListener(this);
    mSwipeLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
        android.R.color.holo_green_light, android.R.color.holo_orange_light,
        android.R.color.holo_red_light);

    // Loads page 1 at once, without waiting for a pull.
    onRefresh();
  }

  /**
   * Fills the payment screen from records.get(position), including the duration turned to text by
   * DurationFormatter; position must be a valid index into records.
   */
  @Override public void toPayOrder(int position) {
    Intent intent = new Intent(getActivity(), PayOrderActivity.class);
    intent.putExtra("from", "order");
    intent.putExtra("parkCode", records.get(position).getParkCode());
    intent.putExtra("carNum", records.get(position).getCarNumber());
    intent.putExtra("parkName", records.get(position).getParkName());
    intent.putExtra("inTime", records.get(position).getParkInTime());
    intent.putExtra("orderId", records.get(position).getOrderId());
    intent.putExtra("paySrcType", "101");
    intent.putExtra("stay", DurationFormatter.format(records.get(position).getParkDuration()));
    intent.putExtra("orgId", records.get(position).getOrgId());
    intent.putExtra("isParkPay", "yes");
    startActivity(intent);
  }

  /**
   * Stops the spinner as well, so a failed load does not leave it running.
   */
  @Override public void onError(String message) {
    showToast(message);
    hideRefresh();
  }

  @Override public void closeActivity() {
    getActivity().finish();
  }

  @Override public void showFeeHint(String content) {
    // false selects the fee form of the dialog; showFreeHint passes true with the same kind of
    // content.
    new DialogPayFreeOrder(getActivity(), getActivity(), R.style.MyDialog, false, content).show();
  }

  @Override public void showFreeHint(String content) {
    new DialogPayFreeOrder(getActivity(), getActivity(), R.style.MyDialog, true, content).show();
  }

  @Override public void hideLoading() {
    hideProgress();
  }

  @Override public void onDestroy() {
    // The presenter is detached before super.onDestroy, so its later callbacks no longer reach
    // this fragment.
    presenter.detachView();
    EventBus.getDefault().unregister(this);
    super.onDestroy();
  }

  @Override public void onRefresh() {
    // With pageIndex back at 1, showRecords replaces the list instead of appending to it.
    pageIndex = 1;
    presenter.loadRecords(pageIndex, filterFirst, filterSecond, filterThird);
  }

  @Override public void onResume() {
    super.onResume();
  }

  /**
   * 锁定操作的view停止刷新
   */
  public void hideRefresh() {
    try {
      // Tolerates a null layout, as after the views are unbound, and changes the state only while
      // a refresh is shown.
      if (mSwipeLayout != null) {
        if (mSwipeLayout.isRefreshing()) {
          mSwipeLayout.setRefreshing(false);
        }
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  @Override public void onRequestFinished() {
    hideRefresh();
  }

  @Override public void showRecords(List<ParkingRecordResponse.DataEntity> records) {
    hideRefresh();
    // Page 1 takes the given list as it is; on any later page the items are appended, so 10 held
    // plus 10 returned on page 2 leaves 20 in records.
    if (pageIndex == 1) {
      this.records = records;
    } else {
      this.records.addAll(records);
    }

    // Tests the size of the page just received, not the size of the accumulated list.
    if (records.size() > 0) {
      ll_park_null.setVisibility(View.GONE);
      mNestedScrollView.setVisibility(View.VISIBLE);
      // Each non-empty result gets a new adapter, whose pay callback sends the tapped position to
      // payOrder.
      adapter = new ParkingRecordAdapter2(getActivity(), new ParkingRecordAdapter2.ParkingCallback() {
      }, (position) -> {
        payOrder(position);
      });

      mRecycle.setAdapter(adapter);
      // Hands over the whole accumulated list, not just the latest page.
      adapter.setData(this.records);
    } else {
      ll_park_null.setVisibility(View.VISIBLE);
      mNestedScrollView.setVisibility(View.GONE);
    }
  }

  private void payOrder(int position) {
    // Passes the record's order id, an empty second argument, the same "101" that toPayOrder sends
    // as paySrcType, and the position.
    presenter.payOrder(records.get(position).getOrderId(), "", "101", position);
  }

  /**
   * MAIN thread mode runs the reload on the UI thread, whatever thread posted the event.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(PayOkEvent event) {
    onRefresh();
  }

  @Override public void showLoading() {
    showProgress();
  }

}
