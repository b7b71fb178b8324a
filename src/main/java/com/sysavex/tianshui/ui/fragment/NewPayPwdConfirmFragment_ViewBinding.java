/*
 * Binds the confirm-password fragment's views: it fills pv_pwd from the layout and routes clicks
 * on the confirm button to target.onClick through a debouncing listener. unbind reverses both and
 * may run only once.
 */
package com.sysavex.tianshui.ui.fragment;

import android.view.View;
import com.sysavex.tianshui.ui.view.PayPsdInputView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class NewPayPwdConfirmFragment_ViewBinding implements Unbinder {
  public NewPayPwdConfirmFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  public View viewBtnConfirm;

  public NewPayPwdConfirmFragment_ViewBinding(final NewPayPwdConfirmFragment target, View source) {
    this.target = target;

    View view;
    target.pv_pwd = Utils.findRequiredViewAsType(source, R.id.pv_pwd, "field 'pv_pwd'", PayPsdInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewPayPwdConfirmFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv_pwd = null;

    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
