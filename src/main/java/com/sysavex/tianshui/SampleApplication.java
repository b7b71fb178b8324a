/*
 * Holds the one Application instance and its ApplicationComponent for static access; getInstance()
 * returns null until onCreate has run. The map and push SDKs start only when initThirdPartySdks is
 * called, not in onCreate.
 */
package com.sysavex.tianshui;

import android.app.Application;

import com.baidu.mapapi.SDKInitializer;

import app.component.ApplicationComponent;
import cn.jpush.android.api.JPushInterface;
import utils.ActivityCollector;

public class SampleApplication extends Application {
    private static SampleApplication instance;

    private ApplicationComponent appComponent;

    public static SampleApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so the ApplicationComponent constructor can already
        // reach getInstance().
        instance = this;
        appComponent = new ApplicationComponent(this);
    }

    public ApplicationComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Called once the user has accepted the service terms (SplashActivity, MainActivity).
     */
    public void initThirdPartySdks() {
        SDKInitializer.initialize(this);
        JPushInterface.init(this);
    }

    public void finishAllActivities() {
        ActivityCollector.finishAll();
    }
}
