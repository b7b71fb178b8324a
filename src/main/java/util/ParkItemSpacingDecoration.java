/*
 * Adds bottom spacing under every RecyclerView row, converting a dp count to pixels.
 */
package util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A gap of spaceDp below every park row.
 */
public class ParkItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spaceDp;

    public ParkItemSpacingDecoration(int spaceDp) {
        this.spaceDp = spaceDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast truncates rather than rounds, so 5dp at density 2.75 gives 13 px, not 14. The
        // last row gets the gap too.
        outRect.bottom = (int) (spaceDp * view.getResources().getDisplayMetrics().density);
    }
}
