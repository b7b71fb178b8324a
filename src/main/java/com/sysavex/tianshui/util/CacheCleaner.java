/*
 * A single shared instance deletes everything inside the internal and external cache directories.
 * It empties each subfolder before deleting it, and keeps the top directories themselves.
 */
package com.sysavex.tianshui.util;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache folders.
 */
public class CacheCleaner {
    private static final CacheCleaner INSTANCE = new CacheCleaner();

    public static CacheCleaner getInstance() {
        return INSTANCE;
    }

    public void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private void deleteContents(File dir) {
        // Returns when a directory is absent or cannot be listed.
        if (dir == null || dir.listFiles() == null) {
            return;
        }
        for (File f : dir.listFiles()) {
            if (f.isDirectory()) {
                deleteContents(f);
            }
            f.delete();
        }
    }
}
