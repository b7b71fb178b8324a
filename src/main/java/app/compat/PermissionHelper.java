/*
 * Static pass-through returning ContextCompat.checkSelfPermission's granted or denied constant.
 */
package app.compat;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class PermissionHelper {
    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
