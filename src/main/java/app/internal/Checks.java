/*
 * A null guard that throws a NullPointerException with no message, and an equality test that
 * accepts null, where two nulls count as equal.
 */
package app.internal;

public class Checks {
    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
