/*
 * Adds a fixed bottom inset to every RecyclerView item, so each row gets the same gap below it.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of space pixels below every row.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The value goes straight into the rect in pixels, so callers convert dp first.
        outRect.bottom = space;
    }
}
