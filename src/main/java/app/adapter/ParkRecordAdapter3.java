/*
 * Shows parking records as rows with a coloured plate badge, park name, entry time, stay length
 * and unpaid fee, each row with a check box and a details link. Check states live in
 * checkedStates, keyed by row position rather than by record, and every change made through a box
 * is pushed to listener along with the whole live map. setRecords replaces the list and starts a
 * fresh map for page 1; selectAll writes every key and rebinds.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

import app.utils.DurationFormatter;
import app.util.MoneyFormatter;

public class ParkRecordAdapter3 extends RecyclerView.Adapter<ParkRecordAdapter3.ParkRecordViewHolder> {

    public Context context;
    public List<ParkingRecordResponse.DataEntity> records = new ArrayList<>();
    /**
     * Keys run from 0 up by adapter position. The same map object is handed to listener and
     * returned by getCheckedStates, so readers see later changes until a page 1 call swaps in a
     * new map.
     */
    public Map<Integer, Boolean> checkedStates = new HashMap<>();
    public ParkRecordAdapter3.OnSelectionChangedListener listener;

    public ParkRecordAdapter3(Context context, ParkRecordAdapter3.OnSelectionChangedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ParkRecordAdapter3.ParkRecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_park_record_back, parent, false);
        return new ParkRecordAdapter3.ParkRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParkRecordAdapter3.ParkRecordViewHolder viewHolder, int position) {
        // The colour code picks the badge and text colour: "1" to "4" select the yellow, white,
        // black and green backgrounds, and any other value, null included, falls to the blue badge
        // with white text. Calling equalsIgnoreCase on the literal keeps a null code from
        // throwing.
        ParkingRecordResponse.DataEntity record = records.get(position);
        // 车牌颜色
        if ("4".equalsIgnoreCase(record.getCarNumberColor())) {
            viewHolder.carNumText.setBackgroundResource(R.mipmap.icon_car_back_green);
            viewHolder.carNumText.setTextColor(0xff000000);
        } else if ("3".equalsIgnoreCase(record.getCarNumberColor())) {
            viewHolder.carNumText.setBackgroundResource(R.mipmap.icon_car_back_black);
            viewHolder.carNumText.setTextColor(0xffffffff);
        } else if ("2".equalsIgnoreCase(record.getCarNumberColor())) {
            viewHolder.carNumText.setBackgroundResource(R.mipmap.icon_car_back_white);
            viewHolder.carNumText.setTextColor(0xff000000);
        } else if ("1".equalsIgnoreCase(record.getCarNumberColor())) {
            viewHolder.carNumText.setBackgroundResource(R.mipmap.icon_car_back_yellow);
            viewHolder.carNumText.setTextColor(0xff000000);
        } else {
            viewHolder.carNumText.setBackgroundResource(R.mipmap.icon_car_back_blue);
            viewHolder.carNumText.setTextColor(0xffffffff);
        }
        viewHolder.carNumText.setText(record.getCarNumber());
        viewHolder.parkNameText.setText(record.getParkName());
        viewHolder.inTimeText.setText(record.getParkInTime());
        // DurationFormatter splits the raw duration into a day count and a time text. A day of "0"
        // shows just the time; a day of "2" shows "2天 " followed by the time text.
        ParkDurationBean dura = DurationFormatter.toDurationBean(record.getParkDuration());
        if ("0".equals(dura.getDay())) {
            viewHolder.stayText.setText(dura.getTime());
        } else {
            viewHolder.stayText.setText(dura.getDay() + "天 " + dura.getTime());
        }
        // Rows with source type 5 show no money text, no listeners and an unchecked box; the else
        // branch clears what a recycled holder kept from another record.
        if (!"5".equalsIgnoreCase(record.getOrderSourceType())) {
            viewHolder.moneyText.setText(MoneyFormatter.formatFee(record.getUnPayFee()));

            viewHolder.detailsText.setOnClickListener((v) -> {
                openOrderDetail(record, v);
            });

            // The new listener is attached before setChecked below. So restoring the stored state
            // on a recycled box that showed the other state fires onCheckChanged for this
            // position, which stores the same value and notifies listener again.
            viewHolder.checkBox.setOnCheckedChangeListener((v, isChecked) -> {
                onCheckChanged(position, v, isChecked);
            });

            viewHolder.checkBox.setChecked(checkedStates.get(position));
            // A tap anywhere on the row toggles the box, which runs the same change listener as a
            // direct tap on the box.
            viewHolder.itemView.setOnClickListener((v) -> {
                toggleCheck(viewHolder, v);
            });
        } else {
            viewHolder.moneyText.setText("");
            viewHolder.detailsText.setOnClickListener(null);
            // Detaching the change listener before setChecked(false) keeps this reset from writing
            // false into checkedStates or notifying listener.
            viewHolder.checkBox.setOnCheckedChangeListener(null);
            viewHolder.checkBox.setChecked(false);
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    /**
     * Passes the record's park, plate, entry time, fee, order id and org id to the detail screen,
     * plus fixed values for from, paySrcType, isBack and isParkPay. The stay extra comes from
     * DurationFormatter.formatDuration, not from the day and time split shown on the row.
     */
    private void openOrderDetail(ParkingRecordResponse.DataEntity record, View v) {
        Intent toDetailIntent = new Intent(context, OrderDetialsForBackActivity.class);
        toDetailIntent.putExtra("from", "order");
        toDetailIntent.putExtra("parkCode", record.getParkCode());
        toDetailIntent.putExtra("carNum", record.getCarNumber());
        toDetailIntent.putExtra("parkName", record.getParkName());
        toDetailIntent.putExtra("inTime", record.getParkInTime());
        toDetailIntent.putExtra("unPayFee", record.getUnPayFee());
        toDetailIntent.putExtra("orderId", record.getOrderId());
        toDetailIntent.putExtra("paySrcType", "103");
        toDetailIntent.putExtra("isBack", true);
        toDetailIntent.putExtra("stay", DurationFormatter.formatDuration(record.getParkDuration()));
        toDetailIntent.putExtra("orgId", record.getOrgId());
        toDetailIntent.putExtra("isParkPay", "yes");
        context.startActivity(toDetailIntent);
    }

    private void onCheckChanged(int position, CompoundButton v, boolean isChecked) {
        checkedStates.put(position, isChecked);
        listener.onSelectionChanged(checkedStates);
    }

    public static void toggleCheck(ParkRecordAdapter3.ParkRecordViewHolder viewHolder, View v) {
        viewHolder.checkBox.toggle();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public int getItemViewType(int position) {
        String sizeText = "size: " + records.size();
        return records.size();
    }

    public void clear() {
        records.clear();
    }

    public Map<Integer, Boolean> getCheckedStates() {
        return checkedStates;
    }

    /**
     * Writes isAll for positions 0 to size-1 and rebinds, without calling listener itself. The
     * listener hears of the change only through bound boxes whose shown state flips on rebind.
     * Source type 5 rows get the value too, though their box always shows unchecked.
     */
    public void selectAll(boolean isAll) {
        for (int i = 0; i < records.size(); ++i) {
            checkedStates.put(i, isAll);
        }
        notifyDataSetChanged();
    }

    /**
     * Because clear() runs first, records ends up holding only newRecords. For page 1 the map is
     * replaced and listener gets the empty map. On later pages the old map stays, so existing keys
     * keep their values and only missing positions are added as false. Example: page 1 with 10
     * records leaves keys 0 to 9 false; a page 2 call with 15 records keeps keys 0 to 9 as they
     * were and adds keys 10 to 14 as false.
     */
    public void setRecords(List<ParkingRecordResponse.DataEntity> newRecords, int page) {
        clear();
        if (page == 1) {
            checkedStates = new HashMap<>();
            listener.onSelectionChanged(checkedStates);
        }
        records.addAll(newRecords);
        // init checked states
        for (int i = 0; i < records.size(); ++i) {
            if (!checkedStates.containsKey(i))
                checkedStates.put(i, false);
        }
        notifyDataSetChanged();
    }

    public interface OnSelectionChangedListener {
        void onSelectionChanged(Map<Integer, Boolean> checkedStates);
    }

    public class ParkRecordViewHolder extends RecyclerView.ViewHolder {
        public CheckBox checkBox;
        public TextView carNumText;
        public TextView parkNameText;
        public TextView inTimeText;
        public TextView stayText;
        public TextView moneyText;
        public TextView detailsText;
        public View itemView;

        public ParkRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            checkBox = itemView.findViewById(R.id.cb_select);
            carNumText = itemView.findViewById(R.id.tv_carNum);
            parkNameText = itemView.findViewById(R.id.tv_park_name);
            inTimeText = itemView.findViewById(R.id.tv_time_in);
            stayText = itemView.findViewById(R.id.tv_time_stay);
            moneyText = itemView.findViewById(R.id.tv_momey);
            detailsText = itemView.findViewById(R.id.tv_detials);
        }
    }
}
