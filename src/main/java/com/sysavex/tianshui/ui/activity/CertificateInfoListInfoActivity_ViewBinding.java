/*
 * Looks up the three views of the coupon-list screen, checks their types and stores them in the
 * activity's fields; unbind, allowed once, nulls them again. No click listeners are wired here;
 * the activity sets its own in initUiAndListener.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class CertificateInfoListInfoActivity_ViewBinding implements Unbinder {
  public CertificateInfoListInfoActivity target;

  public CertificateInfoListInfoActivity_ViewBinding(CertificateInfoListInfoActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the view is missing or has the
    // wrong type, so a broken layout fails at bind time.
    target.mRecycle = Utils.findRequiredViewAsType(source, 2131298579, "field 'mRecycle'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly2, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.ll_park_null = Utils.findRequiredViewAsType(source, 2131298491, "field 'll_park_null'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the activity reachable so its fields can be nulled after this.target is
    // cleared; a second call throws.
    CertificateInfoListInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mSwipeLayout = null;
    target.ll_park_null = null;
  }
}
