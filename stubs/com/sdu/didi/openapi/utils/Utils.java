/* Stand-in for the Didi open-platform SDK (com.sdu.didi.openapi.utils.Utils): the SDK version that goes into the
   User-Agent, and d(), under the name its caller uses, telling whether AsyncTask.executeOnExecutor is there (API 11+). */
package com.sdu.didi.openapi.utils;

import android.os.Build;

public class Utils {
    /**
     * Fixed here, unlike the SDK's real version.
     */
    public static String getCurrentVersion() {
        return "1.0";
    }

    public static boolean d() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
