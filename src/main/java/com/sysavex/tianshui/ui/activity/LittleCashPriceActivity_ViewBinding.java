/*
 * Binds LittleCashPriceActivity's RecyclerView field from the layout and sets it back to null in
 * unbind. A second unbind throws, because target has already been cleared.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LittleCashPriceActivity_ViewBinding implements Unbinder {
  public LittleCashPriceActivity target;

  public LittleCashPriceActivity_ViewBinding(LittleCashPriceActivity target, View source) {
    this.target = target;

    target.mRecycle = Utils.findRequiredViewAsType(source, 2131298579, "field 'mRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LittleCashPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycle = null;
  }
}
