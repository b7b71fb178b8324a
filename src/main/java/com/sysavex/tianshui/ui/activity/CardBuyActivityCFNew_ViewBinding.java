/*
 * Wires eleven views of CardBuyActivityCFNew's layout to its single onClick method and keeps a
 * reference to each so they can be released later. The constructor looks every view up by id and
 * fails at once if one is missing. Each view gets a debouncing listener that forwards the click to
 * target.onClick, which tells the views apart by id. unbind must be called once, when the target's
 * views go away; it drops the target and every listener and reference.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class CardBuyActivityCFNew_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and it then serves as the marker that the binding has already been
   * released.
   */
  public CardBuyActivityCFNew target;

  public View imgUpView;

  public View rlAliPayPayView;

  public View rlWeChatPayView;

  public View rlYlPayView;

  public View rlBalancePayView;

  public View rlParkView;

  public View rlStartTimeView;

  public View imgDownView;

  public View rlCarNumView;

  public View btnQuickPayView;

  public View tvServiceView;

  public CardBuyActivityCFNew_ViewBinding(final CardBuyActivityCFNew target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and this text names the bound
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.img_up, "method 'onClick'");
    imgUpView = view;
    // ButterKnife's DebouncingOnClickListener suppresses a quick second click, so a double tap
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eleven listeners call the same method with the clicked view; there is no per-view
        // dispatch here.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_aliPay_pay, "method 'onClick'");
    rlAliPayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weChat_pay, "method 'onClick'");
    rlWeChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yl_pay, "method 'onClick'");
    rlYlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance_pay, "method 'onClick'");
    rlBalancePayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_park, "method 'onClick'");
    rlParkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_start_time, "method 'onClick'");
    rlStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_down, "method 'onClick'");
    imgDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_num, "method 'onClick'");
    rlCarNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quick_pay, "method 'onClick'");
    btnQuickPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "method 'onClick'");
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardBuyActivityCFNew target = this.target;
    // A second unbind throws instead of running again, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field marks the binding as used. The listeners hold the constructor's target
    // themselves, so they are removed one by one below.
    this.target = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold the
    // activity through these listeners.
    imgUpView.setOnClickListener(null);
    imgUpView = null;
    rlAliPayPayView.setOnClickListener(null);
    rlAliPayPayView = null;
    rlWeChatPayView.setOnClickListener(null);
    rlWeChatPayView = null;
    rlYlPayView.setOnClickListener(null);
    rlYlPayView = null;
    rlBalancePayView.setOnClickListener(null);
    rlBalancePayView = null;
    rlParkView.setOnClickListener(null);
    rlParkView = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    imgDownView.setOnClickListener(null);
    imgDownView = null;
    rlCarNumView.setOnClickListener(null);
    rlCarNumView = null;
    btnQuickPayView.setOnClickListener(null);
    btnQuickPayView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
  }
}
