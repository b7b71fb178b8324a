/* Stand-in for iielse ImageWatcher (com.github.ielse.imagewatcher.ImageWatcherHelper, not served here): builds the
   viewer and lays it over the whole of the activity's content. */
package com.github.ielse.imagewatcher;

import android.app.Activity;
import android.view.ViewGroup;

public class ImageWatcherHelper {
    private final Activity activity;
    private ImageWatcher.Loader loader;
    private int errorImageRes;

    private ImageWatcherHelper(Activity activity) {
        this.activity = activity;
    }

    public static ImageWatcherHelper with(Activity activity) {
        return new ImageWatcherHelper(activity);
    }

    public ImageWatcherHelper setLoader(ImageWatcher.Loader loader) {
        this.loader = loader;
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int errorImageRes) {
        this.errorImageRes = errorImageRes;
        return this;
    }

    public ImageWatcher create() {
        ImageWatcher watcher = new ImageWatcher(activity);
        watcher.loader = loader;
        watcher.errorImageRes = errorImageRes;
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return watcher;
    }
}
