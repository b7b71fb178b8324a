/*
 * Callback contract for dragging rows between positions and swiping them away.
 */
package util;

public class ItemTouchCallbacks {
    /**
     * A list that rows can be dragged in and swiped out of.
     */
    public interface ItemMoveListener {
        void onItemMove(int fromPosition, int toPosition);

        void onItemDismiss(int position);
    }
}
