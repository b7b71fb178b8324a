/*
 * Displays finished parking records in a RecyclerView with optional multi-select. setRecords
 * replaces the rows, resets and reports selection for page 1, and fills each position missing from
 * the position-keyed selectionMap with false, so every bind finds a flag. Checkbox changes and row
 * taps write into the map through onItemChecked, which hands the same map to the listener;
 * setAllSelected and setSelectionMode change flags or visibility and rebind all rows.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.ParkDurationBean;
import com.sysavex.tianshui.bean.ParkingRecordResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.utils.DurationFormatter;
import app.util.MoneyFormatter;

public class ParkRecordAdapter4 extends RecyclerView.Adapter<ParkRecordAdapter4.RecordViewHolder> {

    public interface OnSelectionChangedListener {
        void onSelectionChanged(Map<Integer, Boolean> selectionMap);
    }

    public List<ParkingRecordResponse.DataEntity> records = new ArrayList<>();
    /**
     * Keys are adapter positions, not record ids, so a flag stays with an index when the record
     * list changes.
     */
    public Map<Integer, Boolean> selectionMap = new HashMap<>(); // key = position
    public boolean selectionMode = false;
    public OnSelectionChangedListener selectionListener;

    /**
     * The context argument is not stored; the listener must be non-null because every selection
     * change calls it directly.
     */
    public ParkRecordAdapter4(Context context, OnSelectionChangedListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    /**
     * toggle() fires the checkbox's change listener, so a row tap goes through the same
     * onItemChecked path as tapping the box itself.
     */
    public static void toggleCheckBox(RecordViewHolder holder, View view) {
        holder.checkBox.toggle();
    }

    public Map<Integer, Boolean> getSelectionMap() {
        return selectionMap;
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

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        ParkingRecordResponse.DataEntity data = records.get(position);

        holder.plateText.setText(data.getCarNumber());
        holder.parkNameText.setText(data.getParkName());
        holder.timeInText.setText(data.getParkInTime());

        // Colour codes 4, 3, 2 and 1 select the green, black, white and yellow plate backgrounds,
        // with white text only on black; any other value, null included, falls through to blue
        // with white text, since equalsIgnoreCase on a literal accepts null.
        if ("4".equalsIgnoreCase(data.getCarNumberColor())) {
            holder.plateText.setBackgroundResource(R.mipmap.icon_car_back_green);
            holder.plateText.setTextColor(Color.BLACK);
        } else if ("3".equalsIgnoreCase(data.getCarNumberColor())) {
            holder.plateText.setBackgroundResource(R.mipmap.icon_car_back_black);
            holder.plateText.setTextColor(Color.WHITE);
        } else if ("2".equalsIgnoreCase(data.getCarNumberColor())) {
            holder.plateText.setBackgroundResource(R.mipmap.icon_car_back_white);
            holder.plateText.setTextColor(Color.BLACK);
        } else if ("1".equalsIgnoreCase(data.getCarNumberColor())) {
            holder.plateText.setBackgroundResource(R.mipmap.icon_car_back_yellow);
            holder.plateText.setTextColor(Color.BLACK);
        } else {
            holder.plateText.setBackgroundResource(R.mipmap.icon_car_back_blue);
            holder.plateText.setTextColor(Color.WHITE);
        }

        // Day and time come back as strings; a day of exactly "0" shows the time alone, otherwise
        // the day count and 天 come first, so day "2" gives "2天 " followed by the time.
        ParkDurationBean timeLength = DurationFormatter.parseDuration(data.getParkDuration());

        if ("0".equals(timeLength.getDay())) {
            holder.durationText.setText(timeLength.getTime());
        } else {
            holder.durationText.setText(timeLength.getDay() + "天 " + timeLength.getTime());
        }

        // Orders with source type "5" show no fee, an unchecked box and no checkbox listener or row
        // click, whatever a recycled holder showed before.
        if ("5".equalsIgnoreCase(data.getOrderSourceType())) {
            holder.feeText.setText("");
            // The listener is removed before setChecked(false), so resetting a recycled box writes
            // nothing into selectionMap.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(false);
            holder.rootView.setOnClickListener(null);
        } else {
            holder.feeText.setText(MoneyFormatter.formatFee(data.getTotalFee()));

            holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onItemChecked(position, buttonView, isChecked));
            // The new listener is already attached, so when the recycled box's state differs this
            // call fires onItemChecked, which stores the same value again and notifies the
            // listener.
            holder.checkBox.setChecked(selectionMap.get(position));

            holder.rootView.setOnClickListener(view -> toggleCheckBox(holder, view));
        }

        if (selectionMode) holder.checkBox.setVisibility(View.VISIBLE);
        else holder.checkBox.setVisibility(View.GONE);
    }

    @Override
    public RecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(R.layout.layout_park_record_finish, parent, false);

        return new RecordViewHolder(view);
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView plateText;
        public TextView parkNameText;
        public TextView timeInText;
        public TextView durationText;
        public TextView feeText;

        public CheckBox checkBox;

        public View rootView;

        public RecordViewHolder(View itemView) {
            super(itemView);

            rootView = itemView;

            checkBox = itemView.findViewById(R.id.cb_select);

            plateText = itemView.findViewById(R.id.tv_carNum);
            parkNameText = itemView.findViewById(R.id.tv_park_name);
            timeInText = itemView.findViewById(R.id.tv_time_in);
            durationText = itemView.findViewById(R.id.tv_time_stay);
            feeText = itemView.findViewById(R.id.tv_momey);
        }
    }

    private void onItemChecked(int position, CompoundButton buttonView, boolean isChecked) {
        selectionMap.put(position, isChecked);
        selectionListener.onSelectionChanged(selectionMap);
    }

    /**
     * Marks every current position with the same flag and rebinds all rows; the listener is not
     * called here, only through the checkbox changes that rebinding may fire.
     */
    public void setAllSelected(boolean isAllSelected) {
        for (int i = 0; i < records.size(); i++) selectionMap.put(i, isAllSelected);
        notifyDataSetChanged();
    }

    /**
     * clear() runs first, so the rows are exactly the records passed now; pageNum only decides
     * selection. Page 1 gets a fresh map, reported before any rows exist; later pages keep old
     * flags by position and add false for new positions.
     */
    public void setRecords(List<ParkingRecordResponse.DataEntity> records, int pageNum) {
        // 加载第一页时，重置选中项
        clear();
        if (pageNum == 1) {
            selectionMap = new HashMap<>();
            selectionListener.onSelectionChanged(selectionMap);
        }
        this.records.addAll(records);

        for (int i = 0; i < this.records.size(); i++)
            if (!selectionMap.containsKey(i)) selectionMap.put(i, false);
        notifyDataSetChanged();
    }

    public void setSelectionMode(boolean isSelectionMode) {
        this.selectionMode = isSelectionMode;
        notifyDataSetChanged();
    }
}
