/*
 * Hosts the navigation SDK's route guide screen. onCreate asks the guide manager for its view and
 * shows it, and each later lifecycle call goes on to the manager after the activity's own super
 * call.
 */
package com.sysavex.tianshui.ui.navi;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;

/**
 * 导航诱导页：算路成功后由 RouteResultAdapter 打开
 */
public class DemoGuideQueryActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null bundle is handed to the manager, so no saved state reaches it.
        View view = BaiduNaviManagerFactory.getRouteGuideManager().onCreate(this, null);
        setContentView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        BaiduNaviManagerFactory.getRouteGuideManager().onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        BaiduNaviManagerFactory.getRouteGuideManager().onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaiduNaviManagerFactory.getRouteGuideManager().onDestroy(false);
    }
}
