/*
 * Copies a collection into a new ArrayList, so later changes to the source don't affect the copy.
 */
package util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListSnapshots {
    /**
     * A copy to iterate while the original changes.
     */
    public static <T> List<T> snapshot(Collection<T> items) {
        return new ArrayList<>(items);
    }
}
