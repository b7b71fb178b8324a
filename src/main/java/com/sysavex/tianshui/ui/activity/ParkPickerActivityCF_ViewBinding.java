/*
 * Binds the single TextView tv_nbr of ParkPickerActivityCF. No clicks are bound, so unbind only
 * clears that field, and it throws if the binding was already cleared.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public final class ParkPickerActivityCF_ViewBinding implements Unbinder {
  public ParkPickerActivityCF target;

  public ParkPickerActivityCF_ViewBinding(final ParkPickerActivityCF target, View source) {
    this.target = target;

    // The view is required; a layout without tv_nbr makes construction throw.
    target.tv_nbr = Utils.findRequiredViewAsType(source, R.id.tv_nbr, "field 'tv_nbr'", TextView.class);
  }

  @Override
  public void unbind() {
    ParkPickerActivityCF target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_nbr = null;
  }
}
