/*
 * Writes debug-level Android log lines, either under the fixed "tianshui" tag or under a tag the
 * caller passes.
 */
package app.log;

import android.util.Log;

/**
 * Debug logging under one tag, or under the caller's tag.
 */
public class LogUtil {
    public static final String TAG = "tianshui";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
