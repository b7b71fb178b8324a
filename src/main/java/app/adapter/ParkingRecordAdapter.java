/*
 * Shows parking records as cards with plate, park name, entry and exit times, stay length and fee,
 * and routes taps by order state. onBindViewHolder styles the plate by its color code and picks
 * the state label and fee from the order source type and order state. It then attaches the
 * matching handler: unpaid and arrears cards open PayOrderActivity through openPayOrder or
 * openArrearsOrder, and completed cards report their position to the long-click listener. Each
 * bind sets or clears both handlers on cardContent, so a recycled holder carries no handler from
 * an earlier record.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.ui.activity.PayOrderActivity;

import java.util.ArrayList;
import java.util.List;

import app.utils.DurationFormatter;
import app.util.MoneyFormatter;

public class ParkingRecordAdapter extends RecyclerView.Adapter<ParkingRecordAdapter.ParkingRecordViewHolder> {
    /**
     * Rows in display order; setRecords stores the caller's list rather than a copy.
     */
    public List<ParkingRecordResponse.DataEntity> records = new ArrayList<>();
    public Context context;
    /**
     * Called from completed-order cards on long press without a null check, so it must be set.
     */
    public OnRecordLongClickListener listener;

    public interface OnRecordLongClickListener {
        void onPosition(int position);
    }

    public ParkingRecordAdapter(Context context, OnRecordLongClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ParkingRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_park_record_temp_pay, parent, false);
        return new ParkingRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ParkingRecordViewHolder holder, final int position) {

        final ParkingRecordResponse.DataEntity data = records.get(position);
        holder.carNumView.setText(data.getCarNumber());
        holder.parkNameView.setText(data.getParkName());
        holder.timeInView.setText(data.getParkInTime());
        holder.timeOutView.setText(data.getParkOutTime());
        // The stay text comes from DurationFormatter.formatDuration applied to the raw duration;
        // the same duration goes through formatStay when passed to the payment screen.
        holder.stayView.setText(DurationFormatter.formatDuration(data.getParkDuration()));

        // Code 1 gives a yellow plate, 2 white and 4 green, all with black text; code 3 gives
        // black with white text. Any other code, null included, gets blue with white text, and
        // calling equalsIgnoreCase on the literal keeps a null code from throwing.
        if ("4".equalsIgnoreCase(data.getCarNumberColor())) {
            holder.carNumView.setBackgroundResource(R.mipmap.icon_car_back_green);
            holder.carNumView.setTextColor(Color.BLACK);
        } else if ("3".equalsIgnoreCase(data.getCarNumberColor())) {
            holder.carNumView.setBackgroundResource(R.mipmap.icon_car_back_black);
            holder.carNumView.setTextColor(Color.WHITE);
        } else if ("2".equalsIgnoreCase(data.getCarNumberColor())) {
            holder.carNumView.setBackgroundResource(R.mipmap.icon_car_back_white);
            holder.carNumView.setTextColor(Color.BLACK);
        } else if ("1".equalsIgnoreCase(data.getCarNumberColor())) {
            holder.carNumView.setBackgroundResource(R.mipmap.icon_car_back_yellow);
            holder.carNumView.setTextColor(Color.BLACK);
        } else {
            holder.carNumView.setBackgroundResource(R.mipmap.icon_car_back_blue);
            holder.carNumView.setTextColor(Color.WHITE);
        }
        // The fee view uses the BebasNeue font, loaded from the app's assets on each bind.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BebasNeue.ttf");
        holder.feeView.setTypeface(typeface);
        // For source type "5" the state label is made visible but empty, with no fee and no click
        // handlers, so a recycled holder keeps nothing of another record.
        if ("5".equalsIgnoreCase(data.getOrderSourceType())) {
            holder.stateView.setVisibility(View.VISIBLE);
            holder.stateView.setText("");
            holder.stateView.setBackgroundResource(0);
            holder.feeView.setText("");
            holder.cardContent.setOnClickListener(null);
            holder.cardContent.setOnLongClickListener(null);
        } else {
            holder.parkTypeView.setVisibility(View.GONE);
            // Order state 2 shows the pending label with the unpaid fee. The label is hidden again
            // when that fee parses to zero or less: 0.00 hides it and 3.50 keeps it.
            if ("2".equals(data.getOrderState())) {//未支付
                holder.stateView.setText("待支付");
                holder.stateView.setBackgroundResource(R.drawable.drawable_inctegral_new);
                holder.stateView.setVisibility(View.VISIBLE);
                holder.feeView.setText(MoneyFormatter.format(data.getUnPayFee()));
                // Double.parseDouble throws NullPointerException on null and NumberFormatException
                // on text that is not a number, so state-2 records need a numeric unpaid fee.
                if (Double.parseDouble(data.getUnPayFee()) <= 0) {
                    holder.stateView.setVisibility(View.GONE);
                } else {
                    holder.stateView.setVisibility(View.VISIBLE);
                }

                holder.cardContent.setOnClickListener(v -> openPayOrder(data, v));
                holder.cardContent.setOnLongClickListener(null);
            } else if ("5".equals(data.getOrderState())) {
                holder.stateView.setVisibility(View.VISIBLE);
                holder.stateView.setText("欠费");
                holder.stateView.setBackgroundResource(R.drawable.back_temp_pay_list_back);
                holder.stateView.setVisibility(View.VISIBLE);
                holder.feeView.setText(MoneyFormatter.format(data.getUnPayFee()));
                holder.cardContent.setOnClickListener(v -> openArrearsOrder(data, v));
                holder.cardContent.setOnLongClickListener(null);
            } else {
                holder.stateView.setVisibility(View.VISIBLE);
                holder.stateView.setText("已完成");
                holder.stateView.setBackgroundResource(R.drawable.drawable_inctegral_new);
                holder.stateView.setVisibility(View.GONE);
                holder.feeView.setText(MoneyFormatter.format(data.getPayFee()));
                holder.cardContent.setOnClickListener(null);
                holder.cardContent.setOnLongClickListener(v -> handleLongClick(position, v));
            }
        }

        // The park info block is visible only when isCarNumberOwner is true, and it is set either
        // way on each bind.
        if (data.isCarNumberOwner()) {
            holder.parkInfoLayout.setVisibility(View.VISIBLE);
        } else {
            holder.parkInfoLayout.setVisibility(View.GONE);
        }


    }

    /**
     * Forwards the position captured at bind time and returns false, so the long press is reported
     * as not consumed.
     */
    private boolean handleLongClick(int position, View v) {
        listener.onPosition(position);
        return false;
    }

    /**
     * Starts the payment screen only when the unpaid fee parses above zero. It passes the same
     * record extras as openPayOrder, plus unPayFee and isBack true, with paySrcType 103 in place
     * of 101.
     */
    private void openArrearsOrder(ParkingRecordResponse.DataEntity record, View v) {
        if (Double.parseDouble(record.getUnPayFee()) > 0) {
            Intent intent = new Intent(context, PayOrderActivity.class);
            intent.putExtra("from", "order");
            intent.putExtra("parkCode", record.getParkCode());
            intent.putExtra("carNum", record.getCarNumber());
            intent.putExtra("parkName", record.getParkName());
            intent.putExtra("inTime", record.getParkInTime());
            intent.putExtra("unPayFee", record.getUnPayFee());
            intent.putExtra("orderId", record.getOrderId());
            intent.putExtra("paySrcType", "103");
            intent.putExtra("isBack", true);
            intent.putExtra("stay", DurationFormatter.formatStay(record.getParkDuration()));
            intent.putExtra("orgId", record.getOrgId());
            context.startActivity(intent);
        }
    }

    /**
     * Used for unpaid cards; a fee of zero or less leaves the tap without effect, matching the
     * hidden state label in that case.
     */
    private void openPayOrder(ParkingRecordResponse.DataEntity record, View v) {
        if (Double.parseDouble(record.getUnPayFee()) > 0) {
            Intent intent = new Intent(context, PayOrderActivity.class);
            intent.putExtra("from", "order");
            intent.putExtra("parkCode", record.getParkCode());
            intent.putExtra("carNum", record.getCarNumber());
            intent.putExtra("parkName", record.getParkName());
            intent.putExtra("inTime", record.getParkInTime());
            intent.putExtra("orderId", record.getOrderId());
            intent.putExtra("paySrcType", "101");
            intent.putExtra("stay", DurationFormatter.formatStay(record.getParkDuration()));
            intent.putExtra("orgId", record.getOrgId());
            context.startActivity(intent);
        }
    }


    public void clear() {
        records.clear();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        return records.size();
    }


    public class ParkingRecordViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout cardContent;
        public TextView carNumView;
        public TextView parkNameView;
        public TextView timeInView;
        public TextView timeOutView;
        public TextView stayView;
        public TextView feeView;
        public TextView parkTypeView;
        public TextView stateView;
        public LinearLayout parkInfoLayout;

        public ParkingRecordViewHolder(View itemView) {
            super(itemView);
            cardContent = (RelativeLayout) itemView.findViewById(R.id.card_content);
            carNumView = (TextView) itemView.findViewById(R.id.tv_carNum);
            parkNameView = (TextView) itemView.findViewById(R.id.tv_park_name);
            timeInView = (TextView) itemView.findViewById(R.id.tv_time_in);
            timeOutView = (TextView) itemView.findViewById(R.id.tv_time_out);
            stayView = (TextView) itemView.findViewById(R.id.tv_time_stay);
            feeView = (TextView) itemView.findViewById(R.id.tv_order_fee);
            parkTypeView = (TextView) itemView.findViewById(R.id.tv_park_type);
            stateView = (TextView) itemView.findViewById(R.id.tv_state);
            parkInfoLayout = itemView.findViewById(R.id.ll_parkinfo);
        }
    }

    /**
     * Clears the list held until now, stores the caller's list and redraws every card.
     */
    public void setRecords(List<ParkingRecordResponse.DataEntity> records) {
        clear();
        this.records = records;
        notifyDataSetChanged();
    }
}
