/*
 * Lists place results with a title and an address, and starts in-app navigation from a fixed start
 * point to a tapped result. The start latitude and longitude are set in the constructor. A tap on
 * a row's navigation button runs onNavigateClick, then startNavigation, then planRoute. planRoute
 * asks the Baidu navigation route planner for a route and reacts to its progress messages on the
 * main thread. setLocations swaps in the caller's list and refreshes.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManagerFactory;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.LocationInfo;
import com.sysavex.tianshui.ui.navi.DemoGuideQueryActivity;

import java.util.ArrayList;
import java.util.List;

// 路径规划结果 Adapter
public class RouteResultAdapter extends RecyclerView.Adapter<RouteResultAdapter.RouteViewHolder> {

    public Context context;
    public List<LocationInfo> locations = new ArrayList<>();
    /**
     * These are the start coordinates for every route planned here; nothing in this class changes
     * them after construction.
     */
    public Double startLatitude;
    public Double startLongitude;

    public RouteResultAdapter(Context context, Double startLatitude, Double startLongitude) {
        this.context = context;
        this.startLatitude = startLatitude;
        this.startLongitude = startLongitude;
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.query_map_item, parent, false);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {
        LocationInfo info = locations.get(position);
        holder.titleText.setText(info.getTitle());
        holder.addressText.setText(info.getAddress());
        // Each bind attaches a fresh navigation listener that captures this row's LocationInfo, so
        // a recycled row navigates to the place it now shows.
        holder.navButton.setOnClickListener((v) -> onNavigateClick(info, v));
        holder.itemView.setOnClickListener(RouteResultAdapter::onMoreClick);
    }

    @Override
    public int getItemCount() {
        return locations.size();
    }

    public static void onMoreClick(View view) {
    }

    private void onNavigateClick(LocationInfo info, View v) {
        startNavigation(info);
    }

    public void clear() {
        locations.clear();
    }

    /**
     * Keeps the caller's list rather than a copy. clear() first empties the previous list; once
     * the field points at newLocations, a later clear() empties the caller's list as well.
     */
    public void setLocations(List<LocationInfo> newLocations) {
        clear();
        locations = newLocations;
        notifyDataSetChanged();
    }

    public final void startNavigation(LocationInfo info) {
        planRoute(info);
    }

    // 开始规划路径
    public final void planRoute(LocationInfo info) {
        // The node list is ordered start first, then destination. The start comes from the
        // constructor values and the destination from info's getLatitude and getLonTitude.
        List<BNRoutePlanNode> nodeList = new ArrayList<>();
        BNRoutePlanNode startNode = (new BNRoutePlanNode.Builder())
                .latitude(startLatitude)
                .longitude(startLongitude)
                .build();
        nodeList.add(startNode);

        BNRoutePlanNode endNode = (new BNRoutePlanNode.Builder())
                .latitude(info.getLatitude())
                .longitude(info.getLonTitude())
                .build();
        nodeList.add(endNode);

        // The handler is bound to the main looper, so its toasts and the activity start run on the
        // UI thread wherever the planner posts from.
        BaiduNaviManagerFactory.getRoutePlanManager()
                .routePlanToNavi(nodeList, 1,
                        null, new Handler(Looper.getMainLooper()) {
                            @Override
                            public void handleMessage(@NonNull Message msg) {
                                // msg.what selects the reaction: 1000, 1002 and 1003 only show
                                // toasts, while 8000 also opens DemoGuideQueryActivity.
                                switch (msg.what) {
                                    case 1000:
                                        Toast.makeText(context, "算路开始", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 1002:
                                        Toast.makeText(context, "算路成功", Toast.LENGTH_SHORT).show();
                                        Bundle bundle = (Bundle) msg.obj;
                                        if (bundle != null) {
                                            String info = bundle.getString("traffic_limit_info");
                                            info = "info = " + info;
                                        }
                                        break;
                                    case 1003:
                                        Toast.makeText(context.getApplicationContext(), "算路失败", Toast.LENGTH_SHORT).show();
                                        break;
                                    case 8000:
                                        Toast.makeText(context.getApplicationContext(), "算路成功准备进入导航", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(context, DemoGuideQueryActivity.class);
                                        context.startActivity(intent);
                                        // After the guide screen starts, the handler removes its
                                        // request from the route plan manager so no further
                                        // planner messages reach it.
                                        BaiduNaviManagerFactory.getRoutePlanManager().removeRequestByHandler(this);
                                        break;
                                    default:
                                        break;
                                }

                            }
                        });
    }

    public class RouteViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView titleText;
        public TextView addressText;
        public LinearLayout navButton;

        public RouteViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            titleText = itemView.findViewById(R.id.tv_name_one);
            addressText = itemView.findViewById(R.id.tv_add_name);
            navButton = itemView.findViewById(R.id.img_daohang);
        }
    }
}
