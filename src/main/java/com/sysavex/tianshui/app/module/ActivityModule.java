/*
 * provideActivity always returns the activity given to the constructor, and the module holds it
 * for as long as the module lives.
 */
package com.sysavex.tianshui.app.module;

import androidx.appcompat.app.AppCompatActivity;

/** Holds the activity a component is built for. */
public class ActivityModule {
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    public AppCompatActivity provideActivity() {
        return activity;
    }
}
