/*
 * Searches one level down: each direct child's subtree is searched with findViewById, and the
 * first match in child order is returned.
 */
package views;

import android.view.View;
import android.view.ViewGroup;

public class ViewLookup {
    /**
     * The view with this id inside one of rootView's direct children, or null.
     */
    public static View findChildView(View rootView, int id) {
        // A plain View has no children to search; rootView itself is never matched, only its
        // children's subtrees.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
