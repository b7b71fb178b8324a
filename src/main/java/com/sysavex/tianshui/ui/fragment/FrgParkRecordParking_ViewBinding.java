/*
 * Fills the parking-records fragment's view fields from its inflated layout by id and clears them
 * again on unbind. Each lookup is required and typed, so a missing view or one of the wrong class
 * fails at bind time, with the quoted field name in the message. The presenter and adapter are not
 * touched here.
 */
package com.sysavex.tianshui.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class FrgParkRecordParking_ViewBinding implements Unbinder {
  public FrgParkRecordParking target;

  /**
   * Runs on the UI thread. The target is kept so unbind can clear the same seven fields.
   */
  @UiThread
  public FrgParkRecordParking_ViewBinding(FrgParkRecordParking target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.swipe_recyclerview,
        "field 'mRecycle'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly,
        "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly2,
        "field 'mNestedScrollView'", NestedScrollView.class);
    target.ll_park_null = Utils.findRequiredViewAsType(source, R.id.ll_park_null,
        "field 'll_park_null'", LinearLayout.class);
    target.mRlCardInfo = Utils.findRequiredViewAsType(source, R.id.rl_card_info, "field 'mRlCardInfo'",
        RelativeLayout.class);
    target.tv_load_more = Utils.findRequiredViewAsType(source, R.id.tv_load_more, "field 'tv_load_more'",
        TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content,"field 'tv_content'",
    TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FrgParkRecordParking target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null; stopRefreshing checks for that case.
    target.mRecycle = null;
    target.mSwipeLayout = null;
    target.mNestedScrollView = null;
    target.ll_park_null = null;
    target.mRlCardInfo = null;
    target.tv_load_more = null;
    target.tv_content = null;
  }
}
