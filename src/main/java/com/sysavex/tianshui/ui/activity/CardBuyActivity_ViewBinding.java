/*
 * Wires twelve clickable views of the card-buying screen to the activity's single onClick handler,
 * and undoes that wiring in unbind. The constructor looks up each view under the given root and
 * keeps a reference to it in a field. It then attaches a debouncing listener that passes the
 * clicked view to target.onClick, which has to tell the views apart by their ids. unbind may run
 * only once after construction: it drops the activity reference and detaches every listener, so no
 * view keeps a path back to the activity.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class CardBuyActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the clicks; unbind also checks it as the "still bound" flag, since
   * it is null only after unbinding.
   */
  public CardBuyActivity target;

  /**
   * This field and the view fields below are kept only so unbind can remove each listener later.
   */
  public View serviceView;

  public View ylPayView;

  public View weChatPayView;

  public View aliPayView;

  public View optionView;

  public View carTypeView;

  public View plNameView;

  public View entryView;

  public View carNumView;

  public View quickPayView;

  public View downView;

  public View upView;

  public CardBuyActivity_ViewBinding(final CardBuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the description, when the id is absent
    // under source. A layout missing any of these views therefore fails while binding, not on the
    // first tap.
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    serviceView = view;
    // DebouncingOnClickListener turns off all debounced listeners after a click and turns them
    // back on through a task posted to the view, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yl_pay, "method 'onClick'");
    ylPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weChat_pay, "method 'onClick'");
    weChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aliPay_pay, "method 'onClick'");
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same lookup with a raw resource id; the inflated layout must contain a view with exactly
    // this id, or the bind throws like the others.
    view = Utils.findRequiredView(source, 2131299326, "method 'onClick'");
    optionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'onClick'");
    carTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pl_name, "method 'onClick'");
    plNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, 2131299349, "method 'onClick'");
    entryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_num, "method 'onClick'");
    carNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quick_pay, "method 'onClick'");
    quickPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_down, "method 'onClick'");
    downView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_up, "method 'onClick'");
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Checking target first makes a second unbind fail with a clear message before it reaches the
    // view fields, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener also releases the anonymous listener, which holds the activity through
    // the captured target parameter.
    serviceView.setOnClickListener(null);
    serviceView = null;
    ylPayView.setOnClickListener(null);
    ylPayView = null;
    weChatPayView.setOnClickListener(null);
    weChatPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    optionView.setOnClickListener(null);
    optionView = null;
    carTypeView.setOnClickListener(null);
    carTypeView = null;
    plNameView.setOnClickListener(null);
    plNameView = null;
    entryView.setOnClickListener(null);
    entryView = null;
    carNumView.setOnClickListener(null);
    carNumView = null;
    quickPayView.setOnClickListener(null);
    quickPayView = null;
    downView.setOnClickListener(null);
    downView = null;
    upView.setOnClickListener(null);
    upView = null;
  }
}
