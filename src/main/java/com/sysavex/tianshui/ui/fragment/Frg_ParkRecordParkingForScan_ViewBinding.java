/*
 * Butter Knife view binder for the parking-records fragment. The constructor finds four required
 * views in source by id and assigns them to the target's fields, and unbind sets those fields back
 * to null and drops the target. findRequiredViewAsType throws when a view is missing or has
 * another type, so the layout must contain all four ids.
 */
package com.sysavex.tianshui.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class Frg_ParkRecordParkingForScan_ViewBinding implements Unbinder {
  public Frg_ParkRecordParkingForScan target;

  public Frg_ParkRecordParkingForScan_ViewBinding(Frg_ParkRecordParkingForScan target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'mRecycle'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly2, "field 'mNestedScrollView'", NestedScrollView.class);
    target.ll_park_null = Utils.findRequiredViewAsType(source, R.id.ll_park_null, "field 'll_park_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Frg_ParkRecordParkingForScan target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mSwipeLayout = null;
    target.mNestedScrollView = null;
    target.ll_park_null = null;
  }
}
