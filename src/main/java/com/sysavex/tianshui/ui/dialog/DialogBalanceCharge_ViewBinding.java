/*
 * Binds a DialogBalanceCharge to its views. Each required id is found in the given view tree, cast
 * to the field's type and assigned to the target. The cancel and confirm buttons get debounced
 * listeners that call target.onViewClicked. Those two button views are kept so unbind can clear
 * their listeners after nulling the target's fields; a second unbind throws because target is
 * already null.
 */
package com.sysavex.tianshui.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class DialogBalanceCharge_ViewBinding implements Unbinder {
    public DialogBalanceCharge target;

    public View viewBtnCancel;
    public View viewBtnConfirm;

    public DialogBalanceCharge_ViewBinding(final DialogBalanceCharge target, View source) {
        this.target = target;

        View view;
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // A missing id or a view of the wrong type makes the bind throw, and these descriptions
        // appear in the message.
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The password field and its row are bound even when mSecretRequired is false, so the
        // layout must always contain them.
        target.mTvSecret = Utils.findRequiredViewAsType(source, R.id.tv_secret, "field 'mTvSecret'", EditText.class);
        target.mLlSecret = Utils.findRequiredViewAsType(source, R.id.ll_secret, "field 'mLlSecret'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DialogBalanceCharge target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other fields is what makes any later unbind call fail the
        // null check.
        this.target = null;

        target.mTvContent = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;
        target.mTvSecret = null;
        target.mLlSecret = null;

        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
    }
}
