/*
 * Returns a pictures directory for the app, creating it if needed.
 */
package util;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class PictureUtil {
    /**
     * The app's own pictures folder, where camera shots are written.
     */
    public static File getAlbumDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable. The fallback then
        // uses internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "pictures");
        }
        dir.mkdirs();
        return dir;
    }
}
