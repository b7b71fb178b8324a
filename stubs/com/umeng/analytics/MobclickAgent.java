/* Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): an analytics service, not here; page
   visits and events are dropped. */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
