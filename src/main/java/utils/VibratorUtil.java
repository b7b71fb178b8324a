/*
 * Thin wrappers that look up the system Vibrator on each call, then start or stop a pattern.
 */
package utils;

import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {
    /**
     * Plays the off/on pattern (ms) once.
     */
    public static void vibrate(Context context, long[] pattern) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // -1 is the repeat index, so no element of the pattern is looped.
        vibrator.vibrate(pattern, -1);
    }

    public static void cancel(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.cancel();
    }
}
