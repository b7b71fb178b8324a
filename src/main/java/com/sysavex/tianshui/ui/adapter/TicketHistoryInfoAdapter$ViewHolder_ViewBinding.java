/*
 * Looks up the time, car, park and amount views of an invoice detail row, stores them in a
 * TicketHistoryInfoAdapter.ViewHolder, and nulls them on unbind. mTvTime is bound from tv_time and
 * mTvMoney from tv_money. A second unbind throws because the target is cleared first.
 */
package com.sysavex.tianshui.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class TicketHistoryInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TicketHistoryInfoAdapter.ViewHolder target;

  public TicketHistoryInfoAdapter$ViewHolder_ViewBinding(TicketHistoryInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_park = Utils.findRequiredViewAsType(source, R.id.tv_park, "field 'tv_park'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    TicketHistoryInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.tv_car = null;
    target.tv_park = null;
    target.mTvMoney = null;
  }
}
