/*
 * Binds the reset-password code screen. Two buttons and two text fields go into the fragment's
 * fields, and both buttons send their clicks to the same target.onClick, which tells them apart by
 * the view passed in. unbind nulls the fields, removes both listeners, and throws if it runs a
 * second time.
 */
package com.sysavex.tianshui.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class ResetPayPwdCodeGetFragment_ViewBinding implements Unbinder {
  public ResetPayPwdCodeGetFragment target;

  /**
   * This field and viewBtnGetcode hold the clickable views so that unbind can detach their
   * listeners.
   */
  public View viewBtnNext;

  public View viewBtnGetcode;

  public ResetPayPwdCodeGetFragment_ViewBinding(final ResetPayPwdCodeGetFragment target, View source) {
    this.target = target;

    View view;
    target.btn_getcode = Utils.findRequiredViewAsType(source, R.id.btn_getcode, "field 'btn_getcode'", Button.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // The same view as target.btn_next, fetched again for the click binding.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    // The debouncing listener drops a click that arrives before the main looper runs its reset, so
    // a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_getcode, "method 'onClick'");
    viewBtnGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPayPwdCodeGetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_getcode = null;
    target.btn_next = null;
    target.et_phone = null;
    target.et_code = null;

    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
  }
}
