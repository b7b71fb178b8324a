/*
 * Inflates dialog_card_service_tip in the MyDialog style with nothing passed in; btn_confirm only
 * dismisses it, so the caller gets no result back.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.sysavex.tianshui.R;

/**
 * The purchase notes of the park cards, closed with its button.
 */
public class DialogCardServiceTip extends Dialog {
    public DialogCardServiceTip(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_service_tip);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> dismiss());
    }
}
