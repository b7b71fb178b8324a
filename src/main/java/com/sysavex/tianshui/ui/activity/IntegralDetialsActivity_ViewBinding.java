/*
 * Binds IntegralDetialsActivity's view fields and click handlers from the inflated layout, and
 * undoes the binding in unbind. The constructor looks up each required view, writes it into the
 * activity's public fields, and routes clicks on the type and time labels to the activity's
 * onClick. It keeps those two views so unbind can remove their listeners; a second unbind throws.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class IntegralDetialsActivity_ViewBinding implements Unbinder {
  public IntegralDetialsActivity target;

  /**
   * Held only so unbind can detach the click listener from the time label; typeView does the same
   * for the type label.
   */
  public View timeView;

  public View typeView;

  public IntegralDetialsActivity_ViewBinding(final IntegralDetialsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or has another type, and the quoted text names the
    // field in that error.
    target.mRecycle = Utils.findRequiredViewAsType(source, 2131298579, "field 'mRecycle'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly2, "field 'mNestedScrollView'", NestedScrollView.class);
    target.ll_park_null = Utils.findRequiredViewAsType(source, R.id.ll_null_park, "field 'll_park_null'", LinearLayout.class);
    target.mRlCardInfo = Utils.findRequiredViewAsType(source, R.id.rl_card_info, "field 'mRlCardInfo'", RelativeLayout.class);
    target.tv_load_more_message = Utils.findRequiredViewAsType(source, R.id.tv_load_more_message, "field 'tv_load_more_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "method 'onClick'");
    typeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so one tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "method 'onClick'");
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralDetialsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail the check above.
    this.target = null;

    target.mRecycle = null;
    target.mSwipeLayout = null;
    target.mNestedScrollView = null;
    target.ll_park_null = null;
    target.mRlCardInfo = null;
    target.tv_load_more_message = null;

    typeView.setOnClickListener(null);
    typeView = null;
    timeView.setOnClickListener(null);
    timeView = null;
  }
}
