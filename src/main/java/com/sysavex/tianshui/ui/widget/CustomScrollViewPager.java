/*
 * Adds nothing to ViewPager; it passes the constructor through, so swiping and page changes behave
 * as in the base class.
 */
package com.sysavex.tianshui.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the parking record tabs.
 */
public class CustomScrollViewPager extends ViewPager {
    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
