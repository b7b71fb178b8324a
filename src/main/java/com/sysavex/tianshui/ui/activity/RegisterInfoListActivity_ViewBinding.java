/*
 * Connects RegisterInfoListActivity's bound fields to views in its layout and routes the add
 * button to the activity's onClick; unbind undoes both. The constructor needs the inflated layout,
 * and unbind may run only once.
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

public class RegisterInfoListActivity_ViewBinding implements Unbinder {
  public RegisterInfoListActivity target;

  public View view2131297480;

  /**
   * Each lookup throws, naming the field, if the id is missing from the layout or the view has a
   * different type, so a layout change shows up here.
   */
  public RegisterInfoListActivity_ViewBinding(final RegisterInfoListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycle = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycle'", RecyclerView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly, "field 'mSwipeLayout'", SwipeRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.id_swipe_ly2, "field 'mNestedScrollView'", NestedScrollView.class);
    target.ll_park_null = Utils.findRequiredViewAsType(source, R.id.ll_park_null, "field 'll_park_null'", LinearLayout.class);
    target.mRlCardInfo = Utils.findRequiredViewAsType(source, R.id.rl_card_info, "field 'mRlCardInfo'", RelativeLayout.class);
    target.tv_load_more_message = Utils.findRequiredViewAsType(source, R.id.tv_load_more_message, "field 'tv_load_more_message'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onClick'");
    view2131297480 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap opens the type dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterInfoListActivity target = this.target;
    // Clearing target marks this binding as spent; a second call throws instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
    target.mSwipeLayout = null;
    target.mNestedScrollView = null;
    target.ll_park_null = null;
    target.mRlCardInfo = null;
    target.tv_load_more_message = null;

    // The anonymous listener captured the activity, so removing it lets the activity be released.
    view2131297480.setOnClickListener(null);
    view2131297480 = null;
  }
}
