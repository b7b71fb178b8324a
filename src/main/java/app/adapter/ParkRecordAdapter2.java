/*
 * Shows parking records with unpaid fees as checkable rows for batch payment. checkedMap maps row
 * positions to checked state: setData fills in false for new positions, each toggle updates the
 * map and passes the whole map to CheckedMapListener, and selectAll sets every position. Page 1
 * starts a new map, while later pages keep any entries already stored for the same positions. Each
 * record's duration is parsed for display and formatted for the OrderDetialsForBackActivity screen
 * opened from the detail link. Rows whose source type is "5" show no amount and allow no
 * interaction.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.ParkDurationBean;
import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.ui.activity.OrderDetialsForBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.MoneyFormatter;

public class ParkRecordAdapter2 extends RecyclerView.Adapter<ParkRecordAdapter2.ParkRecordViewHolder> {

    private List<ParkingRecordResponse.DataEntity> recordList = new ArrayList<>();
    private Context context;
    /**
     * The same map object goes to the listener and to getCheckedMap, so both see later changes
     * until page 1 replaces it.
     */
    private Map<Integer, Boolean> checkedMap = new HashMap<>();
    private CheckedMapListener listener;

    public ParkRecordAdapter2(Context context, CheckedMapListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Stores the new state, then sends the entire map on every change.
     */
    private void onCheckChanged(int position, CompoundButton compoundButton, boolean isChecked) {
        checkedMap.put(position, isChecked);
        listener.onCheckedMapChanged(checkedMap);
    }

    /**
     * Toggling fires the checkbox's change listener, so a row tap runs through onCheckChanged just
     * like a direct tap.
     */
    public static void toggleCheckBox(ParkRecordViewHolder holder, View view) {
        holder.checkBox.toggle();
    }

    /**
     * Sends the fixed extras "from"="order", "paySrcType"="103", "isBack"=true and
     * "isParkPay"="yes"; "stay" is the duration formatted by DurationFormatter.
     */
    private void openOrderDetail(ParkingRecordResponse.DataEntity record, View view) {
        Intent intent = new Intent(context, OrderDetialsForBackActivity.class);
        intent.putExtra("from", "order");
        intent.putExtra("parkCode", record.getParkCode());
        intent.putExtra("carNum", record.getCarNumber());
        intent.putExtra("parkName", record.getParkName());
        intent.putExtra("inTime", record.getParkInTime());
        intent.putExtra("unPayFee", record.getUnPayFee());
        intent.putExtra("orderId", record.getOrderId());
        intent.putExtra("paySrcType", "103");
        intent.putExtra("isBack", true);
        intent.putExtra("stay", app.utils.DurationFormatter.format(record.getParkDuration()));
        intent.putExtra("orgId", record.getOrgId());
        intent.putExtra("isParkPay", "yes");
        context.startActivity(intent);
    }

    /**
     * Does not notify; setData follows it with notifyDataSetChanged.
     */
    public void clear() {
        recordList.clear();
    }

    public Map<Integer, Boolean> getCheckedMap() {
        return checkedMap;
    }

    @Override
    public int getItemCount() {
        return recordList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return recordList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ParkRecordViewHolder holder, int position) {
        ParkingRecordResponse.DataEntity record = recordList.get(position);
        holder.plateView.setText(record.getCarNumber());
        holder.parkNameView.setText(record.getParkName());
        holder.timeInView.setText(record.getParkInTime());
        if ("4".equalsIgnoreCase(record.getCarNumberColor())) {
            //绿色车牌
            holder.plateView.setBackgroundResource(R.mipmap.icon_car_back_green);
            holder.plateView.setTextColor(Color.BLACK);
        } else if ("3".equalsIgnoreCase(record.getCarNumberColor())) {
            //黑色车牌
            holder.plateView.setBackgroundResource(R.mipmap.icon_car_back_black);
            holder.plateView.setTextColor(Color.WHITE);
        } else if ("2".equalsIgnoreCase(record.getCarNumberColor())) {
            //白色车牌
            holder.plateView.setBackgroundResource(R.mipmap.icon_car_back_white);
            holder.plateView.setTextColor(Color.BLACK);
        } else if ("1".equalsIgnoreCase(record.getCarNumberColor())) {
            //黄色车牌
            holder.plateView.setBackgroundResource(R.mipmap.icon_car_back_yellow);
            holder.plateView.setTextColor(Color.BLACK);
        } else {
            //蓝色车牌
            holder.plateView.setBackgroundResource(R.mipmap.icon_car_back_blue);
            holder.plateView.setTextColor(Color.WHITE);
        }

        // Splits the duration into a day part and a time part. A day of "0" shows only the time; a
        // day of "2" shows "2天 " followed by the time.
        ParkDurationBean parkDuration = app.utils.DurationFormatter.parse(record.getParkDuration());
        if ("0".equals(parkDuration.getDay())) {
            holder.stayView.setText(parkDuration.getTime());
        } else {
            holder.stayView.setText(parkDuration.getDay() + "天 " + parkDuration.getTime());
        }
        // For source type "5", binding shows no amount and sets no checkbox handler, row click or
        // detail click; the else branch clears what a recycled holder kept from another record.
        if (!"5".equalsIgnoreCase(record.getOrderSourceType())) {
            holder.moneyView.setText(MoneyFormatter.format(record.getUnPayFee()));
            // The listener is set before setChecked. When the stored state differs from what the
            // recycled checkbox shows, onCheckChanged runs and notifies the listener again with
            // the stored value.
            holder.checkBox.setOnCheckedChangeListener((compoundButton, isChecked) -> onCheckChanged(position, compoundButton, isChecked));
            holder.checkBox.setChecked(checkedMap.get(position));
            holder.itemView.setOnClickListener(view -> toggleCheckBox(holder, view));
            holder.detailView.setOnClickListener(view -> openOrderDetail(record, view));
        } else {
            holder.moneyView.setText("");
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(false);
            holder.itemView.setOnClickListener(null);
            holder.detailView.setOnClickListener(null);
        }
    }

    @NonNull
    @Override
    public ParkRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_park_record_back, parent, false);
        return new ParkRecordViewHolder(view);
    }

    /**
     * Writes every current position and then redraws, so binding reapplies each stored value to
     * the checkboxes.
     */
    public void selectAll(boolean checked) {
        for (int i = 0; i < recordList.size(); i++) {
            checkedMap.put(i, checked);
        }
        notifyDataSetChanged();
    }

    public void setData(List<ParkingRecordResponse.DataEntity> recordList, int pageNo) {
        clear();
        // Only page 1 replaces the map, and it tells the listener right away by passing the empty
        // map.
        if (pageNo == 1) {
            checkedMap = new HashMap<>();
            listener.onCheckedMapChanged(checkedMap);
        }
        // recordList holds only the records passed in this call, since clear() ran first.
        this.recordList.addAll(recordList);
        // Adds false only for missing positions, so values already stored survive.
        for (int i = 0; i < this.recordList.size(); i++) {
            if (!checkedMap.containsKey(i)) {
                checkedMap.put(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Looks up the row views once; the stored itemView is the same view the base ViewHolder holds.
     */
    public class ParkRecordViewHolder extends RecyclerView.ViewHolder {

        private View itemView;

        private CheckBox checkBox;
        private TextView plateView;
        private TextView parkNameView;
        private TextView timeInView;
        private TextView stayView;
        private TextView moneyView;
        private LinearLayout payLayout;
        private TextView detailView;

        public ParkRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            checkBox = itemView.findViewById(R.id.cb_select);
            plateView = itemView.findViewById(R.id.tv_carNum);
            parkNameView = itemView.findViewById(R.id.tv_park_name);
            timeInView = itemView.findViewById(R.id.tv_time_in);
            stayView = itemView.findViewById(R.id.tv_time_stay);
            moneyView = itemView.findViewById(R.id.tv_momey);
            payLayout = itemView.findViewById(R.id.ll_pay);
            detailView = itemView.findViewById(R.id.tv_detials);
        }
    }

    public interface CheckedMapListener {
        void onCheckedMapChanged(Map<Integer, Boolean> checkedMap);
    }
}
