/*
 * Connects a DialogActivityNoLogin to its inflated views. The constructor is given the view tree
 * to search; it looks up each id, casts the view to the field's declared type, stores it on the
 * target, and routes login and cancel clicks to target.onViewClicked. The two clickable views are
 * also kept here so unbind can later detach their listeners. unbind may run once; a second call
 * throws IllegalStateException.
 */
package com.sysavex.tianshui.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sysavex.tianshui.R;

public class DialogActivityNoLogin_ViewBinding implements Unbinder {
    public DialogActivityNoLogin target;

    public View viewBtnLogin;
    public View viewBtnCancle;

    public DialogActivityNoLogin_ViewBinding(final DialogActivityNoLogin target, View source) {
        this.target = target;

        View view;
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        // findRequiredView throws IllegalStateException naming this description if the layout
        // lacks the id, so a renamed id fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onViewClicked'");
        target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", Button.class);
        viewBtnLogin = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onViewClicked'");
        target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", ImageView.class);
        viewBtnCancle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.container, "field 'mContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DialogActivityNoLogin target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mBtnLogin = null;
        target.mBtnCancle = null;
        target.mContainer = null;

        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewBtnCancle.setOnClickListener(null);
        viewBtnCancle = null;
    }
}
