/*
 * Sends clicks on eight views of a RegisterUserActivity layout to its single onClick, which tells
 * them apart by view id. Every view is required, so a layout missing any of these ids fails while
 * the binding is built. Each view is kept in a field only so unbind can detach its listener.
 * unbind can run once; a second call throws IllegalStateException.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class RegisterUserActivity_ViewBinding implements Unbinder {
  public RegisterUserActivity target;

  public View edtCarNbrView;

  public View btnSubmitView;

  public View ivOneView;

  public View ivTwoView;

  public View ivThreeView;

  public View ivFourView;

  public View backLayoutView;

  public View tvRuleView;

  public RegisterUserActivity_ViewBinding(final RegisterUserActivity target, View source) {
    this.target = target;

    View view;
    // All eight bindings share the one local view variable, and each is copied to its own field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.edt_car_nbr, "method 'onClick'");
    edtCarNbrView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the current one has been
    // handled, so a quick double tap on, say, btn_submit calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one, "method 'onClick'");
    ivOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_two, "method 'onClick'");
    ivTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_three, "method 'onClick'");
    ivThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_four, "method 'onClick'");
    ivFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_layout, "method 'onClick'");
    backLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind fails at the null check instead of touching
    // views that are already detached.
    this.target = null;

    // Removing each listener drops the reference to target held by the anonymous listener, so the
    // activity can be collected even if a view outlives it.
    edtCarNbrView.setOnClickListener(null);
    edtCarNbrView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivOneView.setOnClickListener(null);
    ivOneView = null;
    ivTwoView.setOnClickListener(null);
    ivTwoView = null;
    ivThreeView.setOnClickListener(null);
    ivThreeView = null;
    ivFourView.setOnClickListener(null);
    ivFourView = null;
    backLayoutView.setOnClickListener(null);
    backLayoutView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
  }
}
