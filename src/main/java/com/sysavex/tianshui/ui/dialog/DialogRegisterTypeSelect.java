/*
 * Turns a tap on one of three options into an integer type code for the listener: tv_owner gives
 * 3, tv_shop 4 and tv_silver 2. Cancel closes the dialog without calling back.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.sysavex.tianshui.R;

/**
 * Picks the kind of registration: 3 owner (业主认证), 4 shop (商户认证), 2 silver customer (银牌客户认证).
 */
public class DialogRegisterTypeSelect extends Dialog {

    public interface OnTypeSelectListener {
        void onTypeSelected(int type);
    }

    /**
     * Called unconditionally in select, so it must not be null.
     */
    public OnTypeSelectListener listener;

    public DialogRegisterTypeSelect(Activity activity, OnTypeSelectListener listener) {
        super(activity, R.style.MyDialog);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register_type_select);
        findViewById(R.id.tv_owner).setOnClickListener(v -> select(3));
        findViewById(R.id.tv_shop).setOnClickListener(v -> select(4));
        findViewById(R.id.tv_silver).setOnClickListener(v -> select(2));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    private void select(int type) {
        // Dismissed before the callback so that a listener which opens another dialog or screen
        // finds this one already closed.
        dismiss();
        listener.onTypeSelected(type);
    }
}
