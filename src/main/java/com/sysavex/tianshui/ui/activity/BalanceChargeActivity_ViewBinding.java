/*
 * Wires four views of the given layout root to BalanceChargeActivity.onClick() with debounced
 * listeners, keeping each view in a field so unbind() can detach it. The constructor binds once,
 * and unbind() may run only once after it; a second call throws.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

/**
 * All four views call onClick(), which sets the screen's own click listeners.
 */
public final class BalanceChargeActivity_ViewBinding implements Unbinder {
  public BalanceChargeActivity target;

  public View actionView;

  public View weChatPayView;

  public View aliPayView;

  public View chargeView;

  public BalanceChargeActivity_ViewBinding(final BalanceChargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming "method 'onClick'" if the id is absent,
    // so a layout without this view fails here rather than on a click.
    view = Utils.findRequiredView(source, 2131299352, "method 'onClick'");
    actionView = view;
    // DebouncingOnClickListener ignores further clicks on every such listener until a posted reset
    // runs on the main thread, so a double tap calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick() takes no argument, so the activity cannot tell from this call which of the
        // four views was tapped.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weChat_pay, "method 'onClick'");
    weChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aliPay_pay, "method 'onClick'");
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_charge, "method 'onClick'");
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener releases the activity, since the anonymous listeners hold the
    // constructor's final target parameter, not the field.
    actionView.setOnClickListener(null);
    actionView = null;
    weChatPayView.setOnClickListener(null);
    weChatPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
  }
}
