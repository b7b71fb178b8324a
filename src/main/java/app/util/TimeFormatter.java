/*
 * Small UI helpers kept together: a one-second click debounce, checks for installed map apps, an
 * opener for this app's system settings page, and countdown and distance text.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

public class TimeFormatter {
    /**
     * Map apps that can take a route: Baidu, Amap (Gaode), Tencent.
     */
    public static final String[] MAP_APPS = {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map"};

    /**
     * Shared by every caller of isFastClick, so a tap on one button makes a tap on another within
     * a second count as fast. It starts at 0, so the first click is never fast.
     */
    private static long lastClickTime;

    /**
     * True when this click comes within a second of the previous one.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 1000;
        // Updated on fast clicks as well, so steady taps less than a second apart all count as
        // fast.
        lastClickTime = now;
        return fast;
    }

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package data; only whether NameNotFoundException is thrown
            // matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean hasMapApp(Context context) {
        // Stops at the first installed app, in MAP_APPS order.
        for (String app : MAP_APPS) {
            if (isInstalled(context, app)) {
                return true;
            }
        }
        return false;
    }

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Needed when context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Seconds left as mm:ss, e.g. 179 gives "02:59".
     */
    public static String formatCountdown(long seconds) {
        // Minutes are not capped at 59: 3600 seconds gives "60:00".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * A distance for speech: at most two decimals, no trailing zeros, e.g. "523.6712" gives
     * "523.67" and "300.0" gives "300".
     */
    public static String formatDistance(String distance) {
        // A null or non-numeric distance throws. Rounding comes before stripTrailingZeros, so
        // "0.005" gives "0.01".
        return new BigDecimal(distance).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
