/*
 * Looks up each view of a pay-back row inside the inflated item view and stores it in the matching
 * field of a PayBackAdapter.ViewHolder, then nulls those fields again on unbind. ButterKnife.bind
 * in the holder's constructor finds this class by the holder's binary name plus "_ViewBinding", so
 * the class name must stay as it is. The constructor does all the lookups at once, and unbind may
 * run only once after it.
 */
package com.sysavex.tianshui.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.ui.view.DashLineView;

public class PayBackAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PayBackAdapter.ViewHolder target;

  /**
   * Each lookup throws if the id is absent from the row layout or the view is not of the given
   * class, and the quoted field name appears in that exception. Every id here must therefore exist
   * in the inflated layout.
   */
  public PayBackAdapter$ViewHolder_ViewBinding(PayBackAdapter.ViewHolder target, View source) {
    this.target = target;

    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", LinearLayout.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_car_title = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tv_car_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_num_title = Utils.findRequiredViewAsType(source, R.id.tv_num_title, "field 'tv_num_title'", TextView.class);
    target.tv_discout = Utils.findRequiredViewAsType(source, R.id.tv_discout, "field 'tv_discout'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_title = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tv_money_title'", TextView.class);
    target.ll_discout = Utils.findRequiredViewAsType(source, R.id.ll_discout, "field 'll_discout'", LinearLayout.class);
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", DashLineView.class);
    target.tv_discout_content = Utils.findRequiredViewAsType(source, R.id.tv_discout_content, "field 'tv_discout_content'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before the views are, so a second unbind throws instead of running
    // twice. The nulls below then drop the holder's references to the row's views.
    PayBackAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_content = null;
    target.tv_car = null;
    target.tv_car_title = null;
    target.tv_num = null;
    target.tv_num_title = null;
    target.tv_discout = null;
    target.tv_money = null;
    target.tv_money_title = null;
    target.ll_discout = null;
    target.line = null;
    target.tv_discout_content = null;
  }
}
