/*
 * Binds the single commit button of DialogChargeNearByNotice. No listener is attached here because
 * the dialog sets its own, so unbind only clears the field, and it throws if called a second time.
 */
package com.sysavex.tianshui.ui.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class DialogChargeNearByNotice_ViewBinding implements Unbinder {
    public DialogChargeNearByNotice target;



    public DialogChargeNearByNotice_ViewBinding(final DialogChargeNearByNotice target, View source) {
        this.target = target;

        target.btn_commit = Utils.findRequiredViewAsType(source, R.id.btn_commit,"field 'btn_commit'", Button.class);

    }

    @Override
    public void unbind() {
        DialogChargeNearByNotice target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_commit = null;

    }
}
