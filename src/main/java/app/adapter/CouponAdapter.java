/*
 * Lists coupon types that can be bought with points and opens the exchange screen for a tapped
 * one. Each row shows the points needed, the card name and the discount text. A tap compares the
 * user's current points with the needed points, both parsed from strings. If there are enough
 * points it starts CertificateInfoActivity with a shared-element transition, otherwise it shows a
 * toast saying the points are too low.
 */
package app.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.QueryCouponRuleListResponseBean;
import com.sysavex.tianshui.ui.activity.CertificateInfoActivity;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.CouponViewHolder> {

    public Context context;
    /**
     * Starts empty, so getItemCount returns 0 until setCoupons is called.
     */
    public ArrayList<QueryCouponRuleListResponseBean.DataBean> coupons = new ArrayList<>();

    public CouponAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        final QueryCouponRuleListResponseBean.DataBean dataBean = coupons.get(position);
        holder.tvIntegral.setText(dataBean.getNeedIntegral());
        holder.tvCardName.setText(dataBean.getCardName());
        holder.tvContent.setText(dataBean.getFullCutValueAllName());
        holder.itemView.setOnClickListener(view -> onExchangeClick(dataBean, holder, view));
    }

    /**
     * Example: current "120" against needed "100" passes and opens the detail screen with the
     * row's bean under the "data" extra, while current "80" shows the toast. A null or non-numeric
     * value throws inside the try and the catch drops it, so the tap does nothing. The cast needs
     * context to be an Activity; otherwise the ClassCastException is swallowed the same way.
     */
    private void onExchangeClick(QueryCouponRuleListResponseBean.DataBean dataBean, CouponViewHolder holder, View view) {
        try {
            if (Integer.parseInt(dataBean.getCurrentIntegral()) >= Integer.parseInt(dataBean.getNeedIntegral())) {
                Intent intent = new Intent(context, CertificateInfoActivity.class).putExtra("data", dataBean);
                // Each Pair links a row view to a transition name, so the opened screen can
                // animate those views out of the tapped row.
                context.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context,
                        Pair.create(holder.imgTop, "img_top"),
                        Pair.create(holder.llContent, "ll_content"),
                        Pair.create(holder.imgCenter, "img_center"),
                        Pair.create(holder.tvIntegral, "tv_jifen"),
                        Pair.create(holder.tvCardName, "tv_name"),
                        Pair.create(holder.tvContent, "tv_content")
                ).toBundle());
            } else {
                Toast.makeText(context, "您的积分不足，不能兑换该类型卡券！", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.certificate_info_item, parent, false);
        return new CouponViewHolder(view);
    }

    /**
     * Keeps the caller's list instead of copying it, so later changes to that list show up at the
     * next rebind.
     */
    public void setCoupons(ArrayList<QueryCouponRuleListResponseBean.DataBean> coupons) {
        this.coupons = coupons;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return coupons.size();
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        public TextView tvIntegral;
        public TextView tvCardName;
        public TextView tvContent;
        public ImageView imgTop;
        public ImageView imgCenter;
        public View itemView;
        public LinearLayout llContent;

        public CouponViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            llContent = (LinearLayout) itemView.findViewById(R.id.ll_content);
            tvIntegral = (TextView) itemView.findViewById(R.id.tv_jifen);
            tvCardName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);
            imgTop = (ImageView) itemView.findViewById(R.id.img_top);
            imgCenter = (ImageView) itemView.findViewById(R.id.img_center);
        }

    }
}
