/*
 * A plain text view with one addition: setBeltColor paints the whole background in one colour,
 * replacing any background drawable set before.
 */
package com.sysavex.tianshui.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A status label on a coloured belt.
 */
public class ChenllTextView extends AppCompatTextView {
    public ChenllTextView(Context context) {
        super(context);
    }

    public ChenllTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBeltColor(int color) {
        setBackgroundColor(color);
    }
}
