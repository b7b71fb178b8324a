/*
 * Connects four views of OrderDetialsForBackActivity to its onViewClicked: the back arrow, the
 * next button, img_out and img_in. Each gets a debouncing listener that passes the clicked view
 * on, so the activity tells them apart by that view. No view is stored in the activity. The
 * binding keeps its own references only so unbind can detach the listeners, and unbind throws if
 * called a second time.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class OrderDetialsForBackActivity_ViewBinding implements Unbinder {
  public OrderDetialsForBackActivity target;

  public View viewToolbarLeftBack;

  public View viewBtnNext;

  public View viewImgOut;

  public View viewImgIn;

  public OrderDetialsForBackActivity_ViewBinding(final OrderDetialsForBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if the layout lacks this id, construction fails with an exception
    // naming the onViewClicked binding.
    view = Utils.findRequiredView(source, R.id.toolbar_left_back_, "method 'onViewClicked'");
    viewToolbarLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_out, "method 'onViewClicked'");
    viewImgOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_in, "method 'onViewClicked'");
    viewImgIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetialsForBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is read and nulled first, so a second unbind hits the check above and throws before
    // any view is touched.
    this.target = null;

    viewToolbarLeftBack.setOnClickListener(null);
    viewToolbarLeftBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewImgOut.setOnClickListener(null);
    viewImgOut = null;
    viewImgIn.setOnClickListener(null);
    viewImgIn = null;
  }
}
