/*
 * Wires eight clickable views in RegisterShopActivity's layout to that activity's single onClick
 * method, which has to tell them apart by view id; no fields are bound. Each view is kept in its
 * own field so that unbind can later remove its listener, and unbind throws if the target has
 * already been cleared.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class RegisterShopActivity_ViewBinding implements Unbinder {
  public RegisterShopActivity target;

  public View view2131297853;

  public View view2131300184;

  public View view2131297493;

  public View view2131298327;

  public View view2131298339;

  public View view2131298338;

  public View view2131298320;

  public View view2131300171;

  /**
   * Every lookup uses findRequiredView, so the constructor throws if any of the eight ids is
   * absent from the inflated layout.
   */
  public RegisterShopActivity_ViewBinding(final RegisterShopActivity target, View source) {
    this.target = target;

    View view;
    // This view is looked up by a literal id value instead of an R.id constant; the other seven
    // use named ids.
    view = Utils.findRequiredView(source, 2131297853, "method 'onClick'");
    view2131297853 = view;
    // All eight listeners are debounced and pass the clicked view to target.onClick; each one
    // keeps the captured activity reachable until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view2131300184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    view2131297493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_farmer, "method 'onClick'");
    view2131298327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shop, "method 'onClick'");
    view2131298339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_shop2, "method 'onClick'");
    view2131298338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_house, "method 'onClick'");
    view2131298320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    view2131300171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target makes a second unbind throw; removing each listener then drops the anonymous
    // listeners that captured the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131297853.setOnClickListener(null);
    view2131297853 = null;
    view2131300184.setOnClickListener(null);
    view2131300184 = null;
    view2131297493.setOnClickListener(null);
    view2131297493 = null;
    view2131298327.setOnClickListener(null);
    view2131298327 = null;
    view2131298339.setOnClickListener(null);
    view2131298339 = null;
    view2131298338.setOnClickListener(null);
    view2131298338 = null;
    view2131298320.setOnClickListener(null);
    view2131298320 = null;
    view2131300171.setOnClickListener(null);
    view2131300171 = null;
  }
}
