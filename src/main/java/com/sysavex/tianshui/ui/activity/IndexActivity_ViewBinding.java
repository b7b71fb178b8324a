/*
 * Binds an IndexActivity layout. Ten views are looked up and written straight into the activity's
 * fields: three tab rows with their icons and labels, and a NoScrollViewPager. The same three rows
 * are also given debounced click listeners that call the activity's onClick. unbind nulls the
 * activity's fields, removes those listeners and throws IllegalStateException if called a second
 * time.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.sysavex.tianshui.ui.view.NoScrollViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class IndexActivity_ViewBinding implements Unbinder {
  public IndexActivity target;

  /**
   * These hold the same row views as mRlFirst, mRlFind and mRlLast, kept here so unbind can detach
   * the listeners after the activity's fields are nulled.
   */
  public View viewRlFirst;

  public View viewRlFind;

  public View viewRlLast;

  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    target.mImgFirst = Utils.findRequiredViewAsType(source, R.id.img_first, "field 'mImgFirst'", ImageView.class);
    target.mTvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'mTvFirst'", TextView.class);
    target.mRlFirst = Utils.findRequiredViewAsType(source, R.id.rl_first, "field 'mRlFirst'", LinearLayout.class);
    target.mImgFind = Utils.findRequiredViewAsType(source, R.id.img_find, "field 'mImgFind'", ImageView.class);
    target.mTvFind = Utils.findRequiredViewAsType(source, R.id.tv_find, "field 'mTvFind'", TextView.class);
    target.mRlFind = Utils.findRequiredViewAsType(source, R.id.rl_find, "field 'mRlFind'", LinearLayout.class);
    target.mImgLast = Utils.findRequiredViewAsType(source, R.id.img_last, "field 'mImgLast'", ImageView.class);
    target.mTvLast = Utils.findRequiredViewAsType(source, R.id.tv_last, "field 'mTvLast'", TextView.class);
    target.mRlLast = Utils.findRequiredViewAsType(source, R.id.rl_last, "field 'mRlLast'", LinearLayout.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.mPager, "field 'mPager'", NoScrollViewPager.class);
    // rl_first is looked up a second time, as a plain View, for the click binding; both lookups
    // return the same view.
    view = Utils.findRequiredView(source, R.id.rl_first, "method 'onClick'");
    viewRlFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three rows share onClick, so the activity tells them apart by the view passed in.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_find, "method 'onClick'");
    viewRlFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_last, "method 'onClick'");
    viewRlLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    IndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared before the listeners are removed, which is why the
    // listener views are kept in this object's own fields.
    target.mImgFirst = null;
    target.mTvFirst = null;
    target.mRlFirst = null;
    target.mImgFind = null;
    target.mTvFind = null;
    target.mRlFind = null;
    target.mImgLast = null;
    target.mTvLast = null;
    target.mRlLast = null;
    target.mPager = null;

    viewRlFirst.setOnClickListener(null);
    viewRlFirst = null;
    viewRlFind.setOnClickListener(null);
    viewRlFind = null;
    viewRlLast.setOnClickListener(null);
    viewRlLast = null;
  }
}
