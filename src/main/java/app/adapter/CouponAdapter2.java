/*
 * Shows the user's coupons as single-choice rows with a checked or unchecked mark. selectedIndex
 * starts at 0, so the first row is marked before any tap. A tap notifies CouponSelectListener,
 * moves selectedIndex and redraws all rows, which clears the old mark. Callers find the chosen
 * coupon by combining getSelectedIndex with getCoupons. bindCoupon maps the coupon type code to a
 * label, a badge colour and whether the validity period shows.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.CertificateMyBean;

import java.util.ArrayList;
import java.util.List;

public class CouponAdapter2 extends RecyclerView.Adapter<CouponAdapter2.CouponViewHolder> {

    private List<CertificateMyBean.DataEntity> couponList = new ArrayList<>();
    /**
     * A position in couponList, not a coupon id. setCoupons leaves it unchanged, so the same
     * position stays selected across reloads.
     */
    private int selectedIndex = 0;
    private CouponSelectListener listener;
    private Context context;

    public CouponAdapter2(Context context, CouponSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The listener runs before selectedIndex changes, so calling getSelectedIndex inside
     * onSelectionChanged still returns the previous choice.
     */
    private void onItemClick(int position, View v) {
        listener.onSelectionChanged();
        selectedIndex = position;
        notifyDataSetChanged();
    }

    /**
     * Copies the given coupons; an empty list empties the view.
     */
    public void setCoupons(List<CertificateMyBean.DataEntity> coupons) {
        clear();
        couponList.addAll(coupons);
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void clear() {
        couponList.clear();
    }

    /**
     * Returns the adapter's live list, not a copy, so edits by the caller appear on the next
     * redraw.
     */
    public List<CertificateMyBean.DataEntity> getCoupons(){
        return couponList;
    }

    @Override
    public int getItemCount() {
        return couponList.size();
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.conpou_person_item, parent, false);
        return new CouponViewHolder(view);
    }

    /**
     * Selects a row from code; unlike a tap, this does not notify the listener.
     */
    public void setSelectedIndex(int position) {
        selectedIndex = position;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder holder, int position) {
        bindCoupon(holder, position);
    }

    /**
     * Types "4" and "3" show 折扣券 and "2" shows 停车卡, all on the green badge with the period hidden
     * as INVISIBLE, so its space is kept. Any other value, including null, shows 优惠券 on the red
     * badge with the period visible. The value text is the same in every branch.
     */
    public final void bindCoupon(final CouponViewHolder holder, final int position) {

        if ("4".equalsIgnoreCase(couponList.get(position).getCouponType())) {
            holder.typeView.setText("折扣券");
            holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.back_youhuiquan_type_green));
            holder.valueView.setText(couponList.get(position).getDiscValueAllName());
            holder.timeView.setVisibility(View.INVISIBLE);
        } else if ("3".equalsIgnoreCase(couponList.get(position).getCouponType())) {
            holder.typeView.setText("折扣券");
            holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.back_youhuiquan_type_green));
            holder.valueView.setText(couponList.get(position).getDiscValueAllName());
            holder.timeView.setVisibility(View.INVISIBLE);
        } else if ("2".equalsIgnoreCase(couponList.get(position).getCouponType())) {
            holder.typeView.setText("停车卡");
            holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.back_youhuiquan_type_green));
            holder.valueView.setText(couponList.get(position).getDiscValueAllName());
            holder.timeView.setVisibility(View.INVISIBLE);
        } else {
            holder.typeView.setText("优惠券");
            holder.typeView.setBackground(context.getResources().getDrawable(R.drawable.back_youhuiquan_type_red));
            holder.valueView.setText(couponList.get(position).getDiscValueAllName());
            holder.timeView.setVisibility(View.VISIBLE);
        }
        holder.ruleView.setText(couponList.get(position).getCardContent());
        holder.ruleTwoView.setText(couponList.get(position).getFullCutValueAllName());
        // Set even while hidden, as begin time and end time joined by "-".
        holder.timeView.setText(couponList.get(position).getBeginTime() + "-" + couponList.get(position).getEndTime());
        // The position is captured when the row is bound.
        holder.contentLayout.setOnClickListener(view -> onItemClick(position, view));
        // Only one row is marked, because every selection change is followed by a full redraw.
        if (selectedIndex == position) {
            holder.checkView.setImageResource(R.mipmap.checked);
        } else
            holder.checkView.setImageResource(R.mipmap.unchecked);
    }

    public class CouponViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout contentLayout;
        private TextView typeView;
        private TextView valueView;
        private TextView ruleView;
        private TextView ruleTwoView;
        private TextView timeView;
        private ImageView checkView;

        public CouponViewHolder(View itemView) {
            super(itemView);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
            typeView = (TextView) itemView.findViewById(R.id.tv_type_name);
            ruleView = (TextView) itemView.findViewById(R.id.tv_rule);
            ruleTwoView = itemView.findViewById(R.id.tv_rule_two);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            checkView = (ImageView) itemView.findViewById(R.id.img_select);
            valueView = itemView.findViewById(R.id.tv_dis_value);
        }
    }

    public interface CouponSelectListener {
        void onSelectionChanged();
    }

}
