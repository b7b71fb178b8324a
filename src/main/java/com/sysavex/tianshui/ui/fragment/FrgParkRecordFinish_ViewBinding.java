/*
 * Fills the finished-records fragment's view fields from its inflated layout by id and clears them
 * again on unbind. Each lookup is required and typed, so a missing view or one of the wrong class
 * fails at bind time, with the quoted field name in the message. The presenter is not set here; it
 * comes from injection.
 */
package com.sysavex.tianshui.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.sysavex.tianshui.R;

public class FrgParkRecordFinish_ViewBinding implements Unbinder {
  public FrgParkRecordFinish target;

  /**
   * Runs on the UI thread. The target is kept so unbind can clear the same fields later.
   */
  @UiThread
  public FrgParkRecordFinish_ViewBinding(FrgParkRecordFinish target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.swipe_recyclerview, "field 'mRecycle'", SwipeRecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly2, "field 'mNestedScrollView'", NestedScrollView.class);
    target.ll_park_null = Utils.findRequiredViewAsType(source, R.id.ll_park_null, "field 'll_park_null'", LinearLayout.class);
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.cb_select_all = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cb_select_all'", CheckBox.class);
    target.mRlCardInfo = Utils.findRequiredViewAsType(source, R.id.rl_card_info, "field 'mRlCardInfo'", RelativeLayout.class);
    target.tv_load_more = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tv_load_more'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrgParkRecordFinish target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null; stopRefreshing checks for that case.
    target.mRecycle = null;
    target.mSwipeLayout = null;
    target.mNestedScrollView = null;
    target.ll_park_null = null;
    target.ll_delete = null;
    target.cb_select_all = null;
    target.mRlCardInfo = null;
    target.tv_load_more = null;
    target.tv_pay = null;
  }
}
