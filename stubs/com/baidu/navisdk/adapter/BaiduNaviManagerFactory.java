/* Stand-in for the Baidu Navigation SDK (com.baidu.navisdk.adapter.BaiduNaviManagerFactory): Baidu's road data and
   servers are not here. A request with a start and a destination is answered "planning started" (1000), "planned"
   (1002), "ready to guide" (8000) on the caller's handler; one with fewer nodes "planning failed" (1003). Guidance
   is an empty view (a renderer). */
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
        /**
         * Every message is queued on the handler before this call returns, and no road data is
         * consulted; the real SDK plans asynchronously against Baidu's servers.
         */
        public void routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle options, Handler handler) {
            handler.sendEmptyMessage(1000);
            if (nodes == null || nodes.size() < 2) {
                handler.sendEmptyMessage(1003);
                return;
            }
            handler.sendEmptyMessage(1002);
            handler.sendEmptyMessage(8000);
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
