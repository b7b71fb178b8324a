/*
 * Starts a title-bar web page activity for the given url, passing it in the "path" extra.
 */
package util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.sysavex.tianshui.ui.activity.WebViewActivityWithTitle;

/**
 * Opens the target of an activity banner: its web page when it has one.
 */
public class JumpUtil {
    public static void jump(Context context, String jumpUrl, int appMappedAddress) {
        // A null or empty url starts nothing.
        if (!TextUtils.isEmpty(jumpUrl)) {
            Intent intent = new Intent(context, WebViewActivityWithTitle.class);
            intent.putExtra("path", jumpUrl);
            context.startActivity(intent);
        }
    }

    /**
     * Identical to jump for every argument.
     */
    public static void jumpTo(Context context, String jumpUrl, int appMappedAddress) {
        jump(context, jumpUrl, appMappedAddress);
    }
}
