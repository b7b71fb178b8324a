/*
 * Limits the text to COLLAPSED_LINES and switches between that and no limit on each tap, keeping
 * the current state in expanded.
 */
package com.sysavex.tianshui.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text shown in three lines; a tap shows all of it, another tap folds it again.
 */
public class ExpandTextView extends AppCompatTextView {
    public static final int COLLAPSED_LINES = 3;
    public boolean expanded;

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            // Integer.MAX_VALUE acts as no line limit.
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }
}
