/*
 * Lists parking lots with their distance from a reference point, free spaces, charge rules and lot
 * kind. updateData stores the new lots, joins each lot's charge details into one rule string on
 * the bean, and records the reference location. onBindViewHolder then measures each lot's distance
 * from that location. The navigation and more-info buttons pass the lot bound to that holder to
 * NaviListener and MoreInfoListener.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.ChargeDetailModel;
import com.sysavex.tianshui.bean.ParkInfoResponse;
import com.sysavex.tianshui.ui.view.ExpandTextView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ParkInfoAdapter extends RecyclerView.Adapter<ParkInfoAdapter.ParkInfoViewHolder> {

    public List<ParkInfoResponse.DataBean> parks = new ArrayList<>();
    public LatLng location;
    /**
     * meterFormat shows one decimal for distances under a kilometre, and kmFormat shows two
     * decimals for the rest.
     */
    public DecimalFormat meterFormat = new DecimalFormat("0.0");
    public DecimalFormat kmFormat = new DecimalFormat("0.00");

    public ParkInfoAdapter(Context context) {
    }

    /**
     * Must run before any row binds, because onBindViewHolder measures from location, which is set
     * only here. The list passed in becomes the adapter's list, and each bean in it is changed in
     * place by setRule.
     */
    public void updateData(List<ParkInfoResponse.DataBean> parks, Double lat, Double lng) {
        this.clear();
        this.parks = parks;
        for (ParkInfoResponse.DataBean dataBean : parks) {
            String rule = "";
            // Each non-empty standard and standardInfo is appended followed by a newline. Example:
            // details ("A", "") and ("B", "C") give A, B and C, each followed by a newline, and
            // the final newline is cut below.
            for (ChargeDetailModel model : dataBean.getChargeDetail()) {
                if (!"".equals(model.getStandard())) {
                    rule += model.getStandard() + "\n";
                }
                if (!"".equals(model.getStandardInfo())) {
                    rule += model.getStandardInfo() + "\n";
                }
            }
            // Trims only when something was appended, so a lot with no non-empty details gets the
            // empty rule and its rule view is hidden at bind time.
            if (!"".equals(rule))
                rule = rule.substring(0, rule.length() - 1);
            dataBean.setRule(rule);
        }
        location = new LatLng(lat, lng);


        notifyDataSetChanged();
    }

    public void clear() {
        parks.clear();
    }

    @Override
    public void onBindViewHolder(ParkInfoViewHolder holder, int position) {
        ParkInfoResponse.DataBean bean = parks.get(position);
        // Latitude and longitude arrive as strings and are parsed here, so a value that
        // Double.valueOf cannot parse throws during binding.
        LatLng latLng = new LatLng(Double.valueOf(bean.getLatitude()), Double.valueOf(bean.getLongitude()));
        holder.bean = bean;
        holder.tvName.setText(bean.getName());
        holder.tvAddress.setText(bean.getAddress());

        // DistanceUtil returns metres. Example: 850 m shows as 850.0m, and 1500 m shows as 1.50km.
        if (DistanceUtil.getDistance(location, latLng) / 1000 < 1) {
            holder.tvDistance.setText(meterFormat.format(DistanceUtil.getDistance(location, latLng)) + "m");
        } else {
            holder.tvDistance.setText(kmFormat.format(DistanceUtil.getDistance(location, latLng) / 1000) + "km");
        }

        // Type "3" lots hide the free/total block and show only the total berth count. Other lots
        // show free berths with the 空 suffix and the total beside it. An empty count reads as 0.
        if ("3".equals(bean.getType())) {
            holder.llLeft.setVisibility(View.GONE);
            int total = TextUtils.isEmpty(bean.getTotalberths()) ? 0 : Integer.parseInt(bean.getTotalberths());
            holder.tvLeft.setText(String.valueOf(total) + "");
        } else {
            holder.llLeft.setVisibility(View.VISIBLE);
            int left = TextUtils.isEmpty(bean.getIdleberths()) ? 0 : Integer.parseInt(bean.getIdleberths());
            holder.tvLeft.setText(String.valueOf(left) + "空");
            holder.tvAll.setText(bean.getTotalberths());
        }
        // Both branches set visibility and text, so a recycled holder never shows another lot's
        // rules.
        if (!"".equals(bean.getRule())) {
            holder.etvRule.setText(bean.getRule());
            holder.etvRule.setVisibility(View.VISIBLE);
        } else {
            holder.etvRule.setVisibility(View.GONE);
            holder.etvRule.setText("");
        }
        // plType "1" is labelled roadside, "2" enclosed, and anything else unknown.
        if ("1".equals(bean.getPlType())) {
            holder.tvType.setText("路侧停车场");
        } else if ("2".equals(bean.getPlType())) {
            holder.tvType.setText("封闭停车场");
        } else {
            holder.tvType.setText("未知");
        }
    }

    @Override
    public ParkInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pot_item, parent, false);
        return new ParkInfoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return parks.size();
    }

    @Override
    public int getItemViewType(int position) {
        return parks.size();
    }

    public NaviListener naviListener;

    public void setNaviListener(NaviListener naviListener) {
        this.naviListener = naviListener;
    }

    public interface NaviListener {
        void onNavi(ParkInfoResponse.DataBean park);
    }

    public MoreInfoListener moreListener;

    public void setMoreListener(MoreInfoListener moreListener) {
        this.moreListener = moreListener;
    }

    public interface MoreInfoListener {
        void onMoreInfo(ParkInfoResponse.DataBean park);
    }

    public class ParkInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvDistance;
        public LinearLayout llNavi;
        public LinearLayout llMoreInfo;
        public TextView tvAddress;
        public TextView tvLeft;
        public TextView tvAll;
        public TextView tvType;
        public ExpandTextView etvRule;
        /**
         * Set on every bind, so the click handlers below always report the lot currently shown in
         * this holder.
         */
        public ParkInfoResponse.DataBean bean;
        public LinearLayout llLeft;

        public ParkInfoViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_park_name);
            tvDistance = (TextView) view.findViewById(R.id.tv_distance);
            tvAddress = (TextView) view.findViewById(R.id.tv_park_address);
            llNavi = (LinearLayout) view.findViewById(R.id.ll_navi);
            llMoreInfo = (LinearLayout) view.findViewById(R.id.ll_more_info);
            tvLeft = (TextView) view.findViewById(R.id.tv_left);
            llLeft = (LinearLayout) view.findViewById(R.id.ll_left);
            tvAll = (TextView) view.findViewById(R.id.tv_all);
            tvType = (TextView) view.findViewById(R.id.tv_type);

            etvRule = (ExpandTextView) view.findViewById(R.id.etv);
            // Listeners are attached once per holder. The adapter-level listeners they call must
            // be set before a tap.
            llNavi.setOnClickListener(view1 -> onNaviClick(view1));
            llMoreInfo.setOnClickListener(view2 -> onMoreClick(view2));
        }

        private void onNaviClick(View view) {
            naviListener.onNavi(bean);
        }

        private void onMoreClick(View view) {
            moreListener.onMoreInfo(bean);
        }
    }
}
