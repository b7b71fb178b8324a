/*
 * Shows one option per map app that TimeFormatter reports as installed, and stores the tapped
 * app's package in the static selectedMapApp before calling back. The static navigate method,
 * which the other navigation dialogs call, reads that field. If it names an app that is still
 * installed, navigate opens a driving route in that app through a URI built for it. Otherwise it
 * asks the Baidu navigation SDK to plan a route from start to end, and opens
 * DemoGuideQueryActivity when the planning handler receives message 8000. The choice lasts as long
 * as the process and applies to every later call.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.PotInfo;
import com.sysavex.tianshui.ui.navi.DemoGuideQueryActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.TimeFormatter;

/**
 * Lets the user pick which installed map app guides to the car park. The choice is kept for the
 * navigation dialogs that follow; without a choice they use the in-app navigation.
 */
public class MapSelectDialog extends Dialog {

    public interface MapSelectCallback {
        void onSelected();
    }

    /**
     * Package of the chosen map app, or null for the in-app navigation.
     */
    public static String selectedMapApp;

    public PotInfo potInfo;
    public MapSelectCallback callback;

    public MapSelectDialog(Activity activity, PotInfo potInfo, MapSelectCallback callback) {
        super(activity, R.style.MyDialog);
        this.potInfo = potInfo;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_map_select);
        // ids[i] is paired with TimeFormatter.MAP_APPS[i] by index, so MAP_APPS must list the apps
        // in this order and hold at least three entries.
        int[] ids = {R.id.tv_baidu, R.id.tv_gaode, R.id.tv_tencent};
        for (int i = 0; i < ids.length; i++) {
            String app = TimeFormatter.MAP_APPS[i];
            View option = findViewById(ids[i]);
            // Apps that are not installed are hidden, so every visible option names an app present
            // when the dialog was built.
            option.setVisibility(TimeFormatter.isInstalled(getContext(), app) ? View.VISIBLE : View.GONE);
            // app is a fresh local on each pass, so each option's lambda stores its own package.
            option.setOnClickListener(v -> {
                selectedMapApp = app;
                dismiss();
                callback.onSelected();
            });
        }
        // Cancelling neither calls back nor changes selectedMapApp.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    /**
     * Guides from the start point to the destination with the chosen map app, or else plans the
     * route in the in-app navigation and opens its guide screen.
     */
    public static void navigate(Context context, double startLat, double startLng, double endLat, double endLng, String name) {
        // Checked again here because the chosen app may have been removed since it was picked; in
        // that case the in-app route planning below is used.
        if (selectedMapApp != null && TimeFormatter.isInstalled(context, selectedMapApp)) {
            String uri;
            // Each app gets its own URI scheme: Baidu gets the bd09ll coordinate type and the
            // destination name, com.autonavi.minimap gets dlat/dlon with dname, and any other
            // package falls to the qqmap route plan. Only the end point is passed on these paths;
            // the start coordinates are not used.
            if ("com.baidu.BaiduMap".equals(selectedMapApp)) {
                uri = "baidumap://map/direction?destination=latlng:" + endLat + "," + endLng + "|name:" + name
                        + "&coord_type=bd09ll&mode=driving&src=" + context.getPackageName();
            } else if ("com.autonavi.minimap".equals(selectedMapApp)) {
                uri = "amapuri://route/plan/?dlat=" + endLat + "&dlon=" + endLng + "&dname=" + name + "&dev=0&t=0";
            } else {
                uri = "qqmap://map/routeplan?type=drive&tocoord=" + endLat + "," + endLng + "&to=" + name
                        + "&referer=" + context.getPackageName();
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            // setPackage sends the intent to the chosen app alone instead of letting the system
            // pick a handler.
            intent.setPackage(selectedMapApp);
            context.startActivity(intent);
            return;
        }
        // The two nodes carry only start and end coordinates, so name is not used on this path.
        List<BNRoutePlanNode> nodes = new ArrayList<>();
        nodes.add(new BNRoutePlanNode.Builder().latitude(startLat).longitude(startLng).build());
        nodes.add(new BNRoutePlanNode.Builder().latitude(endLat).longitude(endLng).build());
        // The handler runs on the main looper, so the toast and the activity start below happen on
        // the UI thread.
        BaiduNaviManagerFactory.getRoutePlanManager().routePlanToNavi(nodes, 1, null,
                new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        // 1003 only shows a toast. 8000 opens the guide screen and removes this
                        // handler from the route plan manager, so later messages for the request
                        // are not handled. Any other code is ignored.
                        if (msg.what == 1003) {
                            Toast.makeText(context.getApplicationContext(), "算路失败", Toast.LENGTH_SHORT).show();
                        } else if (msg.what == 8000) {
                            context.startActivity(new Intent(context, DemoGuideQueryActivity.class));
                            BaiduNaviManagerFactory.getRoutePlanManager().removeRequestByHandler(this);
                        }
                    }
                });
    }
}
