/*
 * Adapts ActivityModule to javax.inject.Provider: each get() delegates to the module and returns
 * its one activity, not a new one. create() is a static factory that does the same as the
 * constructor.
 */
package com.sysavex.tianshui.app.module;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Provider;

public final class ActivityProviderFactory implements Provider<AppCompatActivity> {
    private final ActivityModule module;

    public ActivityProviderFactory(ActivityModule module) {
        this.module = module;
    }

    @Override
    public AppCompatActivity get() {
        return module.provideActivity();
    }

    public static ActivityProviderFactory create(ActivityModule module) {
        return new ActivityProviderFactory(module);
    }
}
