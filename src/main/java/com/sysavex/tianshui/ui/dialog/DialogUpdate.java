/*
 * Only inflates dialog_update in the MyDialog style; the caller sets the text and button handlers
 * after show(), because the views exist only once onCreate has run.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.sysavex.tianshui.R;

/**
 * The new-version prompt; the caller fills tv_remark and wires btn_cancel / btn_confirm after show().
 */
public class DialogUpdate extends Dialog {
    public DialogUpdate(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
    }
}
