/*
 * Connects btn_buy in the fragment's view to CardInfoNowFragment.onClick through a debouncing
 * listener. unbind removes that listener and clears both references, and a second unbind throws.
 */
package com.sysavex.tianshui.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class CardInfoNowFragment_ViewBinding implements Unbinder {
  public CardInfoNowFragment target;

  public View btnBuyView;

  public CardInfoNowFragment_ViewBinding(final CardInfoNowFragment target, View source) {
    this.target = target;

    View view;
    // Throws if btn_buy is absent, so the fragment layout must contain it.
    view = Utils.findRequiredView(source, R.id.btn_buy, "method 'onClick'");
    btnBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CardInfoNowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener holds the fragment, so it is removed to keep the fragment from being reachable
    // through the view.
    btnBuyView.setOnClickListener(null);
    btnBuyView = null;
  }
}
