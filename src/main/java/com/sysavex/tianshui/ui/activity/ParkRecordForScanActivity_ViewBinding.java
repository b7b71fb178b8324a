/*
 * Binds five views of ParkRecordForScanActivity and forwards clicks on the right-hand title to its
 * no-argument onViewClicked. The title view is both stored as mTvTitleRight and held in
 * viewTvTitleRight, so unbind can still remove the listener after the activity's fields are
 * cleared.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class ParkRecordForScanActivity_ViewBinding implements Unbinder {
  public ParkRecordForScanActivity target;

  public View viewTvTitleRight;

  public ParkRecordForScanActivity_ViewBinding(final ParkRecordForScanActivity target, View source) {
    this.target = target;

    View view;
    target.mMainTab = Utils.findRequiredViewAsType(source, R.id.main_tab, "field 'mMainTab'", TabLayout.class);
    // This screen uses ViewPager2 under main_viewpager, unlike ParkRecordActivity2, so the two
    // layouts are not interchangeable.
    target.mMainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mMainViewpager'", ViewPager2.class);
    target.mLlCopy = Utils.findRequiredViewAsType(source, R.id.ll_copy, "field 'mLlCopy'", LinearLayoutCompat.class);
    target.mTvTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_title_right, "field 'mTvTitleRight'", TextView.class);
    target.mTvExamine = Utils.findRequiredViewAsType(source, R.id.tv_examine, "field 'mTvExamine'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    viewTvTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is not passed on; with only one bound source the activity needs no way
        // to tell clicks apart.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ParkRecordForScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainTab = null;
    target.mMainViewpager = null;
    target.mLlCopy = null;
    target.mTvTitleRight = null;
    target.mTvExamine = null;

    // Detaching the listener releases the anonymous class, which holds the activity through the
    // final target parameter.
    viewTvTitleRight.setOnClickListener(null);
    viewTvTitleRight = null;
  }
}
