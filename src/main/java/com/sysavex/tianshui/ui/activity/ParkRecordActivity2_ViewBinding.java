/*
 * Fills ParkRecordActivity2's tab bar, pager and right-hand title text from its layout and clears
 * them again in unbind; no click handling is bound here.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.TextView;
import com.google.android.material.tabs.TabLayout;
import com.sysavex.tianshui.ui.widget.CustomScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class ParkRecordActivity2_ViewBinding implements Unbinder {
  public ParkRecordActivity2 target;

  public ParkRecordActivity2_ViewBinding(final ParkRecordActivity2 target, View source) {
    this.target = target;

    target.mMainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mMainTab'", TabLayout.class);
    // The pager is cast to CustomScrollViewPager, so the layout must use that widget under
    // main_viewpager or the lookup throws.
    target.mMainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mMainViewpager'", CustomScrollViewPager.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
  }

  @Override
  public void unbind() {
    ParkRecordActivity2 target = this.target;
    // A second unbind fails here, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTab = null;
    target.mMainViewpager = null;
    target.mTvTitleRight = null;
  }
}
