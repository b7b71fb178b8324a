/*
 * Wires thirteen clickable views of a CardBuyActivityCF layout to the activity's single
 * onClick(View) and later detaches them. The constructor looks up each view by resource id in the
 * given source view, keeps it in a field and installs a debouncing listener that forwards the
 * tapped view. unbind then clears every listener and field. The constructor must run once after
 * the layout is inflated, and unbind at most once afterwards, since a second call throws.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class CardBuyActivityCF_ViewBinding implements Unbinder {
  /**
   * Activity that receives the clicks; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public CardBuyActivityCF target;

  /**
   * Each View field below is kept only so unbind can remove its listener; none of the activity's
   * own fields are assigned here.
   */
  public View llCarTypeView;

  public View llCarType2View;

  public View rlStartTimeView;

  public View rlCarNumView;

  public View rlWeChatPayView;

  public View rlAliPayPayView;

  public View rlBalancePayView;

  public View btnQuickPayView;

  public View imgParkAddView;

  public View tvServiceView;

  public View rlYlPayView;

  public View imgUpView;

  public View imgDownView;

  public CardBuyActivityCF_ViewBinding(final CardBuyActivityCF target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, naming method 'onClick' in the
    // message, so a layout missing any of these views fails at bind time rather than on the first
    // tap.
    view = Utils.findRequiredView(source, R.id.ll_car_type, "method 'onClick'");
    llCarTypeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, so a quick
    // double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All thirteen views call the same onClick with the tapped view, so any distinction
        // between them has to come from v itself, such as its id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car_type2, "method 'onClick'");
    llCarType2View = view;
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
    view = Utils.findRequiredView(source, R.id.rl_car_num, "method 'onClick'");
    rlCarNumView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_aliPay_pay, "method 'onClick'");
    rlAliPayPayView = view;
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
    view = Utils.findRequiredView(source, R.id.btn_quick_pay, "method 'onClick'");
    btnQuickPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_park_add, "method 'onClick'");
    imgParkAddView = view;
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
    view = Utils.findRequiredView(source, R.id.rl_yl_pay, "method 'onClick'");
    rlYlPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_up, "method 'onClick'");
    imgUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // img_up and img_down follow the identical pattern; adding a view means adding a field, a
    // block like this one and a matching release in unbind.
    view = Utils.findRequiredView(source, R.id.img_down, "method 'onClick'");
    imgDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reads target into a local and rejects a second call with IllegalStateException, then clears
   * the field before detaching anything.
   */
  @Override
  public void unbind() {
    CardBuyActivityCF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a call that fails part way still counts as unbound.
    this.target = null;

    // Removing the listener matters because the anonymous listener captured target and would keep
    // the activity reachable from the view.
    llCarTypeView.setOnClickListener(null);
    llCarTypeView = null;
    llCarType2View.setOnClickListener(null);
    llCarType2View = null;
    rlStartTimeView.setOnClickListener(null);
    rlStartTimeView = null;
    rlCarNumView.setOnClickListener(null);
    rlCarNumView = null;
    rlWeChatPayView.setOnClickListener(null);
    rlWeChatPayView = null;
    rlAliPayPayView.setOnClickListener(null);
    rlAliPayPayView = null;
    rlBalancePayView.setOnClickListener(null);
    rlBalancePayView = null;
    btnQuickPayView.setOnClickListener(null);
    btnQuickPayView = null;
    imgParkAddView.setOnClickListener(null);
    imgParkAddView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    rlYlPayView.setOnClickListener(null);
    rlYlPayView = null;
    imgUpView.setOnClickListener(null);
    imgUpView = null;
    imgDownView.setOnClickListener(null);
    imgDownView = null;
  }
}
