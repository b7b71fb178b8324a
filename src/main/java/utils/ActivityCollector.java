/*
 * Static registry of activities. Screens add and remove themselves, finishAll finishes every
 * registered one and empties the list, and currentActivity holds whichever was last set. All state
 * is static, so it is shared across the whole process.
 */
package utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so the app can close them together.
 */
public class ActivityCollector {
    public static List<Activity> activities = new ArrayList<>();
    /**
     * Set only through setCurrentActivity; nothing here clears it, so it can still refer to a
     * finished activity.
     */
    public static Activity currentActivity;

    public static void addActivity(Activity activity) {
        // The contains check keeps an activity from being registered twice, so one removeActivity
        // call fully drops it.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Drops every held activity except the given one from the list (as removeActivity does; none is finished).
     */
    public static void removeOthers(Activity activity) {
        // Compares by identity; if the given activity was never registered, the list ends up
        // empty.
        activities.removeIf(a -> a != activity);
    }

    public static void finishAll() {
        // Iterates a copy, so removals made while finishing can't break the loop with a
        // ConcurrentModificationException.
        for (Activity a : new ArrayList<>(activities)) {
            // Skips activities already finishing, so finish is not requested twice.
            if (!a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
    }

    /**
     * White status bar with dark icons.
     */
    public static void setupSystemBars(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.WHITE);
        // This call replaces the decor view's whole system UI flag set with just the
        // light-status-bar flag, which makes the icons dark against white.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
