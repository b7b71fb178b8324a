/*
 * Looks up the time, state, amount, type and content views of an invoice-history row, stores them
 * in a TicketHistoryAdapter.ViewHolder, and clears them on unbind. The field names differ from the
 * ids; for example, mTvTime comes from tv_time. The quoted field name appears in the exception if
 * a view is missing or of the wrong class.
 */
package com.sysavex.tianshui.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class TicketHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TicketHistoryAdapter.ViewHolder target;

  public TicketHistoryAdapter$ViewHolder_ViewBinding(TicketHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The field is nulled before the views are, so a second unbind throws rather than repeating.
    TicketHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTime = null;
    target.mTvState = null;
    target.mTvMoney = null;
    target.mTvType = null;
    target.mFlContent = null;
  }
}
