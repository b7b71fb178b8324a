/*
 * Reports that it cannot scroll vertically, so the RecyclerView does not scroll its rows itself
 * and vertical gestures are left to a scrolling parent.
 */
package com.sysavex.tianshui.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A grid that shows all its rows and leaves scrolling to the page around it.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
