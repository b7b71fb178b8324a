/*
 * Wires a QuickLoginNextActivity to its layout: the constructor looks up four views by id and
 * stores them in the activity's fields, then sends clicks on the get-code and login buttons to the
 * activity's OnClick. unbind undoes all of this and can run only once; a second call throws
 * because target is already null.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.sysavex.tianshui.ui.view.PassWordEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class QuickLoginNextActivity_ViewBinding implements Unbinder {
  public QuickLoginNextActivity target;

  public View viewBtnGetcode;

  public View viewBtnLogin;

  public QuickLoginNextActivity_ViewBinding(final QuickLoginNextActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", TextView.class);
    target.btn_getcode = Utils.findRequiredViewAsType(source, R.id.btn_getcode, "field 'btn_getcode'", TextView.class);
    target.btn_login = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btn_login'", Button.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", PassWordEditText.class);
    // btn_getcode is looked up a second time as a plain View so its listener can be kept in a
    // field and cleared in unbind.
    view = Utils.findRequiredView(source, R.id.btn_getcode, "method 'OnClick'");
    viewBtnGetcode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'OnClick'");
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuickLoginNextActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.btn_getcode = null;
    target.btn_login = null;
    target.et_code = null;

    // Removing the listeners drops the anonymous listeners, which capture target, from views that
    // may outlive the activity.
    viewBtnGetcode.setOnClickListener(null);
    viewBtnGetcode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
  }
}
