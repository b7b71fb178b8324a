/*
 * Adds nothing to PayPsdInputView; both constructors only pass through, so it draws and reports
 * the six-digit password the same way.
 */
package com.sysavex.tianshui.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The payment password field of the arrears payment screen.
 */
public class ChargeInputView extends PayPsdInputView {
    public ChargeInputView(Context context) {
        super(context);
    }

    public ChargeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
