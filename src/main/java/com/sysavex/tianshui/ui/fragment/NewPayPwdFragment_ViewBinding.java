/*
 * Binds the pv_pwd field of the new-password fragment and clears it again in unbind, which throws
 * if it is called a second time.
 */
package com.sysavex.tianshui.ui.fragment;

import android.view.View;
import com.sysavex.tianshui.ui.view.PayPsdInputView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class NewPayPwdFragment_ViewBinding implements Unbinder {
  public NewPayPwdFragment target;

  public NewPayPwdFragment_ViewBinding(final NewPayPwdFragment target, View source) {
    this.target = target;

    // Fails when the id is absent from the layout or its view is not a PayPsdInputView.
    target.pv_pwd = Utils.findRequiredViewAsType(source, R.id.pv_pwd, "field 'pv_pwd'", PayPsdInputView.class);
  }

  @Override
  public void unbind() {
    NewPayPwdFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pv_pwd = null;
  }
}
