/*
 * Connects three views of the card screen to the activity's single onClick through debounced
 * listeners and keeps each view so unbind can detach its listener. unbind may be called once; a
 * second call throws.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class CardMineActivity_ViewBinding implements Unbinder {
  public CardMineActivity target;

  public View titleView;

  public View buyButtonView;

  public View buyLayoutView;

  public CardMineActivity_ViewBinding(final CardMineActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131300184, "method 'onClick'");
    titleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The buy button and the buy layout both route to the same onClick, so the handler has to tell
    // them apart by view id.
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'onClick'");
    buyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Fails fast on a repeated unbind, before it touches the view fields that the first call set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    titleView.setOnClickListener(null);
    titleView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    buyLayoutView.setOnClickListener(null);
    buyLayoutView = null;
  }
}
