/*
 * Wires LittleCashWithoutPwdActivity to its layout. The constructor finds four required views
 * under source, stores them in the activity's fields and sends clicks on the reset-pay-password
 * row to the activity's onClick. unbind undoes both, clearing the fields and the listener, and may
 * be called only once.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class LittleCashWithoutPwdActivity_ViewBinding implements Unbinder {
  public LittleCashWithoutPwdActivity target;

  /**
   * Kept apart from target.rl_reset_pay_pwd because unbind clears the target's fields first and
   * still needs this view to remove its click listener.
   */
  public View viewRlResetPayPwd;

  public LittleCashWithoutPwdActivity_ViewBinding(final LittleCashWithoutPwdActivity target, View source) {
    this.target = target;

    View view;
    target.sw_little_cash = Utils.findRequiredViewAsType(source, R.id.sw_little_cash, "field 'sw_little_cash'", Switch.class);
    target.tv_pay_price = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tv_pay_price'", TextView.class);
    target.tv_pay_info = Utils.findRequiredViewAsType(source, R.id.tv_pay_info, "field 'tv_pay_info'", TextView.class);
    target.rl_reset_pay_pwd = Utils.findRequiredViewAsType(source, R.id.rl_reset_pay_pwd, "field 'rl_reset_pay_pwd'", RelativeLayout.class);
    // Same id as the field above, fetched again for the click binding; a missing view throws with
    // this description in its message.
    view = Utils.findRequiredView(source, R.id.rl_reset_pay_pwd, "method 'onClick'");
    viewRlResetPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LittleCashWithoutPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sw_little_cash = null;
    target.tv_pay_price = null;
    target.tv_pay_info = null;
    target.rl_reset_pay_pwd = null;

    viewRlResetPayPwd.setOnClickListener(null);
    viewRlResetPayPwd = null;
  }
}
