/*
 * Keeps a Context for later use; clear removes the stored user through
 * SharedPreferencesUtil.clearUser with that context.
 */
package storage;

import android.content.Context;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

/**
 * The stored signed-in user, as the app component hands it to presenters.
 */
public class UserStorage {
    public Context context;

    public UserStorage(Context context) {
        this.context = context;
    }

    public void clear() {
        SharedPreferencesUtil.clearUser(context);
    }
}
