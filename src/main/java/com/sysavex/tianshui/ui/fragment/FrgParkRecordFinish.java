/*
 * Shows finished parking records page by page from FinishRecordPresenter, which answers through
 * showRecords. Records are deleted one at a time from a swipe menu, or many at once in edit mode.
 * The page field is the shared cursor: onRefresh, resetToFirstPage and the load-more card set or
 * raise it before each load, and showRecords reads it to decide whether to replace or extend
 * records. Selection is held by the adapter as a map from position to boolean. The adapter reports
 * each change to onSelectionChanged, which updates the delete button and the select-all box.
 * initViews needs the presenter already injected, since it attaches the view and starts the first
 * load.
 */
package com.sysavex.tianshui.ui.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.ui.widget.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.adapter.ParkRecordAdapter4;

import com.sysavex.tianshui.base.BaseFragment;

import app.component.ActivityComponentImpl;

import com.sysavex.tianshui.app.module.ActivityModule;

import app.presenter.FinishRecordPresenter;

import util.SpaceItemDecoration;
import app.util.TimeFormatter;

import app.view.OrderPayView;

import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;

/**
 * Fragment listing finished parking records, with a swipe-to-delete menu and a "管理"/"完成" edit mode
 * for deleting many records at once. The right-hand action TextView and the ViewPager come in
 * through the constructor, or from the host's layout when the system makes the fragment again, and
 * are shared with the host.
 */
public class FrgParkRecordFinish extends BaseFragment implements OrderPayView,
        SwipeRefreshLayout.OnRefreshListener {

    @Inject
    public FinishRecordPresenter presenter;
    @BindView(R.id.id_swipe_ly)
    public SwipeRefreshLayout mSwipeLayout;
    @BindView(R.id.id_swipe_ly2)
    public NestedScrollView mNestedScrollView;
    @BindView(R.id.swipe_recyclerview)
    public SwipeRecyclerView mRecycle;
    @BindView(R.id.ll_park_null)
    public LinearLayout ll_park_null;
    @BindView(R.id.rl_card_info)
    public RelativeLayout mRlCardInfo;
    @BindView(R.id.tv_load_more)
    public TextView tv_load_more;
    @BindView(R.id.ll_delete)
    public LinearLayout ll_delete;
    @BindView(R.id.cb_select_all)
    public CheckBox cb_select_all;
    @BindView(R.id.tv_pay)
    public TextView tv_pay;

    /**
     * Current page, starting at 1; showRecords replaces records when it is 1 and appends
     * otherwise.
     */
    public int page = 1;
    public ParkRecordAdapter4 mAdapter;
    /**
     * Handed to the list in initViews; each row gets its menu from createSwipeMenu.
     */
    private SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) ->
            createSwipeMenu(swipeLeftMenu, swipeRightMenu, viewType);
    private OnItemMenuClickListener mMenuItemClickListener = (bridge, adapterPosition) ->
            onSwipeMenuItemClicked(bridge, adapterPosition);
    /**
     * Indexes here match adapter positions, which the single and bulk delete paths use to find
     * order ids. After a page-1 result this field is the presenter's own list object, so later
     * pages are appended to that list.
     */
    public List<ParkingRecordResponse.DataEntity> records = new ArrayList<>();
    /**
     * Stays null after the no-argument constructor until initViews finds it in the host activity.
     */
    public TextView mTvActionRight;
    /**
     * Kept as one instance so updateSelectAll can detach it and attach it again around
     * programmatic changes.
     */
    public SelectAllListener selectAllListener = new SelectAllListener();
    public CustomScrollViewPager mViewPager;

    /**
     * The system makes the fragment again through this constructor; initViews then takes the
     * host's action TextView and ViewPager.
     */
    public FrgParkRecordFinish() {
    }

    /**
     * Takes the host's views directly, so initViews skips looking them up.
     */
    public FrgParkRecordFinish(TextView textView, CustomScrollViewPager viewPager) {
        mTvActionRight = textView;
        mViewPager = viewPager;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_park_record_finish;
    }

    @Override
    public void onItemUpdated(int itemPos) {
        // A record deleted from its swipe menu leaves the list, which loads again from page 1.
        resetToFirstPage();
    }

    @Override
    public void onItemClicked(int position) {
        // do nothing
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
        // The list never scrolls on its own; nested scrolling is also switched off below.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                // we donot want recycleview scrolling
                return false;
            }
        };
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
        // Tapping the card loads the next page, which showRecords appends.
        mRlCardInfo.setOnClickListener(v -> onPageAddClicked(v));
        // The swipe menu is set before the adapter, as the list requires.
        mRecycle.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecycle.setOnItemMenuClickListener(mMenuItemClickListener);
        // Selection changes in the adapter come back through the static helper to
        // onSelectionChanged on this fragment.
        mAdapter = new ParkRecordAdapter4(getActivity(),
                selectionMap -> notifySelectionChangedFrom(FrgParkRecordFinish.this, selectionMap));
        mRecycle.setAdapter(mAdapter);
        // A null action view means the no-argument constructor was used, so both shared views are
        // found by id in the host activity.
        if (mTvActionRight == null) {
            mTvActionRight = getActivity().findViewById(R.id.tv_title_right);
            mViewPager = getActivity().findViewById(R.id.main_viewpager);
        }
        mTvActionRight.setOnClickListener(v -> onManageClicked(v));
        cb_select_all.setOnCheckedChangeListener(selectAllListener);
        tv_pay.setOnClickListener(v -> onDeleteClicked(v));
        // First load of page 1.
        onRefresh();
    }

    private void onPageAddClicked(View view) {
        // page is raised before the request, so showRecords treats the reply as an extra page.
        page++;
        presenter.loadRecords(page);
    }

    /**
     * The action view's text doubles as the mode flag. Fast repeated taps and an empty list are
     * ignored before the text is checked.
     */
    private void onManageClicked(View view) {
        if (TimeFormatter.isFastClick()) {
            return;
        }
        if (records == null || records.size() <= 0) {
            showToast("暂无记录");
            return;
        }
        // 管理 完成
        final ProgressDialog progDialog = ProgressDialog.show(getActivity(), "", "请稍等", true, true);
        new Thread() {
            public void run() {
                try {
                    sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                progDialog.dismiss();
            }
        }.start();
        // Only the exact text "管理" enters edit mode; any other text leaves it.
        if ("管理".equals(mTvActionRight.getText())) {
            mTvActionRight.setText("完成");
            enterEditMode();
        } else {
            mTvActionRight.setText("管理");
            exitEditMode();
        }
    }

    /**
     * Bulk delete runs only after the user confirms in this dialog.
     */
    private void onDeleteClicked(View view) {
        // 移除选中项
        new AlertDialog.Builder(getActivity()).setMessage("您确定要删除已选中的所有停车记录吗？").setPositiveButton("确定", (dialog, which) -> deleteSelectedRecords()).setNegativeButton("取消", null).create().show();
    }

    /**
     * Negative handler for the single-delete dialog; it does nothing, and the dialog still closes.
     */
    public static void onCancelClicked(DialogInterface dialog, int which) {
    }

    public static void onDeleteConfirmed(FrgParkRecordFinish frgParkRecordFinish) {
        frgParkRecordFinish.deleteSelectedRecords();
    }

    /**
     * Every row gets the same menu, since viewType is not read: one delete item, 140 wide and as
     * tall as the row, on the right side.
     */
    private void createSwipeMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
        // 添加菜单到右侧。
        SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity())
                .setBackground(R.drawable.back_delete_right) // 图标。
                .setText("删除") // 文字。
                .setTextColor(Color.WHITE) // 文字颜色。
                .setTextSize(14) // 文字大小。
                .setWidth(140) // 宽。
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
    }

    private void deleteRecordAt(int position, DialogInterface dialog, int which) {
        // Sends the order id of the record at that adapter position with the flag "1"; the dialog
        // arguments are not used.
        presenter.deleteRecord(position, records.get(position).getOrderId(), "1");
    }

    private void onSwipeMenuItemClicked(SwipeMenuBridge menuBridge, int adapterPosition) {
        // The menu closes before the choice is checked, so the row slides back whether or not the
        // dialog opens.
        menuBridge.closeMenu();

        int menuPosition = menuBridge.getPosition();
        int direction = menuBridge.getDirection();

        // Only the first item of the right-hand menu opens the confirm dialog, and that is the
        // delete item.
        if (direction == SwipeRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("是否删除该停车记录?")
                    .setPositiveButton("确定", (dialogInterface, i) -> deleteRecordAt(adapterPosition, dialogInterface, i))
                    .setNegativeButton("取消", FrgParkRecordFinish::onCancelClicked)
                    .create()
                    .show();
        }
    }

    @Override
    public void resetToFirstPage() {
        page = 1;
        presenter.loadRecords(page);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * For example, with page 2, 10 records already held and 10 new ones, records grows to 20 and
     * the adapter gets all 20 with page 2. If page then equals or exceeds totalPage, the footer
     * reads "没有更多了".
     */
    @Override
    public void showRecords(List<ParkingRecordResponse.DataEntity> recordList, int totalPage) {
        stopRefreshing();
        if (page == 1) {
            records = recordList;
        } else {
            records.addAll(recordList);
        }
        if (recordList.size() > 0) {
            ll_park_null.setVisibility(View.GONE);
            mNestedScrollView.setVisibility(View.VISIBLE);
            mAdapter.setRecords(records, page);
            if (page >= totalPage) {
                tv_load_more.setText("没有更多了");
            } else {
                tv_load_more.setText("加载更多");
            }
        } else {
            // An empty first page hides the delete bar and the list and shows the empty view. An
            // empty later page keeps the list, tells the user and leaves page at its raised value.
            if (page == 1) {
                ll_delete.setVisibility(View.GONE);
                ll_park_null.setVisibility(View.VISIBLE);
                mNestedScrollView.setVisibility(View.GONE);
                tv_load_more.setText("加载更多");
            } else {
                showMessage("没有更多了");
                tv_load_more.setText("没有更多了");
            }
        }
        // Runs on every result, so the action button follows the current record count.
        updateManageVisibility();
    }

    /**
     * 更新当前可编辑状态
     */
    public void updateManageVisibility() {
        // Shown only while at least one record is held and the shared ViewPager is on item 2.
        if (records.size() > 0 && mViewPager.getCurrentItem() == 2) {
            mTvActionRight.setVisibility(View.VISIBLE);
        } else {
            mTvActionRight.setVisibility(View.GONE);
        }

    }

    @Override
    public void showMessage(String message) {
        // Also stops the refresh spinner, so any message ends a pull-to-refresh.
        showToast(message);
        stopRefreshing();
    }

    @Override
    public void showFreeOrderDialog(String message) {
    }

    @Override
    public void showPayOrderDialog(String message) {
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
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadRecords(page);
    }

    @Override
    public void onLoadFailed() {
        stopRefreshing();
    }

    public void stopRefreshing() {
        try {
            // The null check covers calls after unbind has cleared the view; any exception is
            // printed and dropped.
            if (mSwipeLayout != null && mSwipeLayout.isRefreshing()) {
                mSwipeLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除选中的记录
     */
    public final void deleteSelectedRecords() {
        // Collects the order id of each position whose map value is true. The ids go to the
        // presenter as one JSON array string, for example ["a","b"].
        List<String> orderIdList = new ArrayList<>();
        if (mAdapter != null && mAdapter.getSelectionMap() != null) {
            Map<Integer, Boolean> selectionMap = mAdapter.getSelectionMap();
            for (Map.Entry<Integer, Boolean> entry : selectionMap.entrySet()) {
                if (entry.getValue()) {
                    int position = entry.getKey();
                    orderIdList.add(records.get(position).getOrderId());
                }
            }
            if (orderIdList.size() > 0) {
                // 删除选中的item
                presenter.deleteRecords(new Gson().toJson(orderIdList));
            } else {
                // Nothing selected: the user is told, and the list reloads from page 1.
                showToast("删除出错，请重新选择！");
                onRefresh();
            }
        } else {
            // Same reload when the adapter or its map is missing.
            showToast("删除出错，请重新选择！");
            onRefresh();
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    /**
     * Static bridge used by the adapter callback built in initViews.
     */
    public static void notifySelectionChangedFrom(FrgParkRecordFinish frgParkRecordFinish, Map<Integer, Boolean> selectionMap) {
        frgParkRecordFinish.onSelectionChanged(selectionMap);
    }

    /**
     * Selects or clears every row in the adapter. The label then names what the next tap will do.
     */
    public class SelectAllListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // 选择全部和取消全部
            mAdapter.setAllSelected(isChecked);
            if (isChecked) {
                cb_select_all.setText("全不选");
            } else {
                cb_select_all.setText("全选");
            }
        }
    }

    /**
     * 选中状态更改
     *
     * @param selectionMap 选中项
     */
    public final void onSelectionChanged(Map<Integer, Boolean> selectionMap) {
        // Counts true entries; for example, {0=true, 1=false, 2=true} gives 2.
        int count = 0;
        for (Map.Entry<Integer, Boolean> entry : selectionMap.entrySet()) {
            if (entry.getValue()) {
                count++;
            }
        }
        final int finalCount = count;
        //延迟更新全选状态
        new Handler().postDelayed(() -> updateSelectAll(finalCount), 150);
    }

    /**
     * Delete is enabled when at least one row is chosen. The box is checked only when the count
     * equals the number of held records; for example, 3 of 3 checks it and 2 of 3 clears it.
     */
    private void updateSelectAll(int finalCount) {
        if (finalCount <= 0) {
            tv_pay.setEnabled(false);
        } else {
            tv_pay.setEnabled(true);
        }
        if (finalCount == records.size()) {
            // 全选
            cb_select_all.setOnCheckedChangeListener(null);
            cb_select_all.setChecked(true);
            cb_select_all.setText("全不选");
            cb_select_all.setOnCheckedChangeListener(selectAllListener);
        } else {
            // 有不选的
            cb_select_all.setOnCheckedChangeListener(null);
            cb_select_all.setChecked(false);
            cb_select_all.setText("全选");
            cb_select_all.setOnCheckedChangeListener(selectAllListener);
        }
    }

    /**
     * 进入编辑状态
     */
    public void enterEditMode() {
        // Selection is cleared before selection mode is switched on, so no earlier picks carry
        // over; delete stays disabled until a row is chosen.
        ll_delete.setVisibility(View.VISIBLE);
        mAdapter.setAllSelected(false);
        mAdapter.setSelectionMode(true);
        tv_pay.setEnabled(false);
    }

    /**
     * 退出编辑状态
     */
    public void exitEditMode() {
        // Selection is cleared as well on leaving, so the next edit session starts empty.
        ll_delete.setVisibility(View.GONE);
        mAdapter.setAllSelected(false);
        mAdapter.setSelectionMode(false);
        tv_pay.setEnabled(false);
    }
}
