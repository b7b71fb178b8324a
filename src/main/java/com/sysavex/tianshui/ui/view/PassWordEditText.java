/*
 * Adds no behaviour to the standard edit text; both constructors only pass through, so the
 * attributes from the layout apply unchanged.
 */
package com.sysavex.tianshui.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field for the SMS code on the code-login screen.
 */
public class PassWordEditText extends AppCompatEditText {
    public PassWordEditText(Context context) {
        super(context);
    }

    public PassWordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
