/* Stand-in for the Baidu Navigation SDK (com.baidu.navisdk.adapter.BaiduNaviManagerFactory): route planning needs
   Baidu's road data and servers, which are not here. A request is answered as an unreachable planner answers it:
   "planning started" (1000), then "planning failed" (1003), on the caller's handler. Guidance, which only follows a
   planned route, is an empty view. */
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;

public class BaiduNaviManagerFactory {
    private static final RoutePlanManager ROUTE_PLAN_MANAGER = new RoutePlanManager();
    private static final RouteGuideManager ROUTE_GUIDE_MANAGER = new RouteGuideManager();

    public static RoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }

    public static RouteGuideManager getRouteGuideManager() {
        return ROUTE_GUIDE_MANAGER;
    }

    public static class RoutePlanManager {
        public void routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle options, Handler handler) {
            handler.sendEmptyMessage(1000);
            handler.sendEmptyMessage(1003);
        }

        public void removeRequestByHandler(Handler handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public static class RouteGuideManager {
        public interface OnNavigationListener {
        }

        public View onCreate(Activity activity, OnNavigationListener listener) {
            return new FrameLayout(activity);
        }

        public void onResume() {
        }

        public void onPause() {
        }

        public void onDestroy(boolean force) {
        }
    }
}
