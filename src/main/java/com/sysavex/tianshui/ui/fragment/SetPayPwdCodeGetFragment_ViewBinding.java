/*
 * Butter Knife binder for SetPayPwdCodeGetFragment. The constructor finds tv_phone, et_code and
 * btn_getcode in source and assigns them to the target. It sends clicks on btn_getcode and
 * btn_next to target.onClick through DebouncingOnClickListener. It keeps both clickable views so
 * that unbind can remove their listeners. unbind sets the target's fields to null, clears the
 * listeners, and throws if called a second time.
 */
package com.sysavex.tianshui.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class SetPayPwdCodeGetFragment_ViewBinding implements Unbinder {
  public SetPayPwdCodeGetFragment target;

  /**
   * Kept only so that unbind can clear this view's click listener.
   */
  public View viewBtnGetcode;

  /**
   * btn_next has no field on the target, so this is the binder's only reference to it.
   */
  public View viewBtnNext;

  public SetPayPwdCodeGetFragment_ViewBinding(final SetPayPwdCodeGetFragment target,
      View source) {
    this.target = target;

    View view;
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // findRequiredView throws when the id is missing, and castView checks that the view is a
    // Button before it is assigned.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "field 'btn_getcode' and method 'onClick'");
    target.btn_getcode = Utils.castView(view, R.id.btn_getcode, "field 'btn_getcode'", Button.class);
    viewBtnGetcode = view;
    // DebouncingOnClickListener filters rapid repeat clicks before it calls doClick, which passes
    // the clicked view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up only for its click listener; the target has no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SetPayPwdCodeGetFragment target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_phone = null;
    target.et_code = null;
    target.btn_getcode = null;

    // Removing the listeners releases the anonymous classes that hold the target.
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
