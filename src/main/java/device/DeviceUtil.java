/*
 * Reads the device identifier from secure settings through the context's content resolver on every
 * call, without caching.
 */
package device;

import android.content.Context;
import android.provider.Settings;

public class DeviceUtil {
    /**
     * The device's ANDROID_ID, used to name a car without a plate.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
