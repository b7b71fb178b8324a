/* Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): the push service is not here. The stand-in service
   accepts every alias: the callback hears code 0 with that alias on the main looper, after the call. No push ever
   arrives. */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JPushInterface {
    public static void init(Context context) {
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        // Always code 0 here; the real SDK can report failure codes.
        new Handler(Looper.getMainLooper()).post(() -> callback.gotResult(0, alias, null));
    }
}
