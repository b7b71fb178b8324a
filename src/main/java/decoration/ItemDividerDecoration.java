/*
 * Draws the theme's list divider between items, in whichever orientation the caller passes through
 * to DividerItemDecoration.
 */
package decoration;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The theme's list divider between rows; orientation 1 is a vertical list.
 */
public class ItemDividerDecoration extends DividerItemDecoration {
    public ItemDividerDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
