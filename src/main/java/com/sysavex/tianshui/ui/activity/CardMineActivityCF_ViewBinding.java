/*
 * Looks up the tab strip and the ViewPager2 of a CardMineActivityCF layout and assigns them
 * straight into the activity's fields; unbind nulls those fields and throws IllegalStateException
 * if called twice.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class CardMineActivityCF_ViewBinding implements Unbinder {
  public CardMineActivityCF target;

  public CardMineActivityCF_ViewBinding(final CardMineActivityCF target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    target.mMainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mMainTab'", TabLayout.class);
    target.mMainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mMainViewpager'", ViewPager2.class);
  }

  @Override
  public void unbind() {
    CardMineActivityCF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTab = null;
    target.mMainViewpager = null;
  }
}
