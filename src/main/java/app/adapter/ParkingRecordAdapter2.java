/*
 * Shows parking records in a RecyclerView, one card per record. setData empties and refills the
 * adapter's list, then redraws. onBindViewHolder fills each card from its record: plate colour,
 * park name, entry time, stay length, unpaid fee, and a state label. The label comes from
 * comparing the time elapsed since entry with the record's free duration. Card taps go to the
 * OnParkingItemClickListener given to the constructor, along with the card's position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.ParkDurationBean;
import com.sysavex.tianshui.bean.ParkingRecordResponse;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.utils.DurationFormatter;
import app.util.MoneyFormatter;

/**
 * 在场记录
 */

public class ParkingRecordAdapter2 extends RecyclerView.Adapter<ParkingRecordAdapter2.ParkingViewHolder> {

    /**
     * Backing list for getItemCount and onBindViewHolder. setData empties and refills this same
     * list object.
     */
    public List<ParkingRecordResponse.DataEntity> dataList = new ArrayList<>();
    /**
     * Set once in the constructor and called on every card tap.
     */
    public OnParkingItemClickListener listener;

    public ParkingRecordAdapter2(Context context,ParkingCallback cb,OnParkingItemClickListener l) {
        listener = l;
    }

    @Override
    public ParkingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View itemView = inflater.inflate(R.layout.layout_park_record_parking, parent, false);
        return new ParkingViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ParkingViewHolder holder, int position) {
        final ParkingRecordResponse.DataEntity item = dataList.get(position);
        // The plate colour code picks the background and text colour: "4" green with black text,
        // "3" black with white, "2" white with black, "1" yellow with black. Any other code,
        // including null, gets the blue background with white text, because equalsIgnoreCase(null)
        // returns false.
        if ("4".equalsIgnoreCase(item.getCarNumberColor())) {
            holder.carNumView.setBackgroundResource(R.mipmap.icon_car_back_green);
            holder.carNumView.setTextColor(Color.BLACK);
        } else if ("3".equalsIgnoreCase(item.getCarNumberColor())) {
            holder.carNumView.setBackgroundResource(R.mipmap.icon_car_back_black);
            holder.carNumView.setTextColor(Color.WHITE);
        } else if ("2".equalsIgnoreCase(item.getCarNumberColor())) {
            holder.carNumView.setBackgroundResource(R.mipmap.icon_car_back_white);
            holder.carNumView.setTextColor(Color.BLACK);
        } else if ("1".equalsIgnoreCase(item.getCarNumberColor())) {
            holder.carNumView.setBackgroundResource(R.mipmap.icon_car_back_yellow);
            holder.carNumView.setTextColor(Color.BLACK);
        } else {
            holder.carNumView.setBackgroundResource(R.mipmap.icon_car_back_blue);
            holder.carNumView.setTextColor(Color.WHITE);
        }

        holder.carNumView.setText(item.getCarNumber());

        holder.parkNameView.setText(item.getParkName());
        holder.timeInView.setText(item.getParkInTime());
        // The raw duration is split into a day part and a time part. A day of "0" shows only the
        // time; otherwise day "2" with time t shows "2天 " + t.
        ParkDurationBean bean = DurationFormatter.toParkDuration(item.getParkDuration());
        if ("0".equals(bean.getDay())) {
            holder.stayView.setText(bean.getTime());
        } else {
            holder.stayView.setText(bean.getDay() + "天 " + bean.getTime());
        }
        //暂缺费用
        holder.feeView.setText(MoneyFormatter.format(item.getUnPayFee()));
        // The lambda captures the position passed to this bind, so the listener gets the index the
        // card had when it was last bound.
        holder.contentLayout.setOnClickListener(view->listener.onItemClick(position));
        // Entry time is parsed with the same pattern it is shown in. Elapsed time is now minus
        // entry in milliseconds, divided by 1000, so getOrderFreeDuration is compared as seconds.
        // Example: entry 10:00:00 and now 10:05:00 give 300. With a free duration of 600 the label
        // is 申请离场; with 300 or less it is 结束停车.
        ParsePosition pos = new ParsePosition(0);
        Date date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(item.getParkInTime(), pos);
        Long to = (new Date().getTime()-date.getTime())/1000L;
        if (to<item.getOrderFreeDuration()){
            holder.stateView.setText("申请离场");
        }else {
            holder.stateView.setText("结束停车");
        }
        // Removes any long-click listener, so a recycled card carries none.
        holder.contentLayout.setOnLongClickListener(null);
    }


    /**
     * 清空已有的
     */
    public void clear() {
        dataList.clear();
    }

    /**
     * 显示数据
     */
    public void setData(List<ParkingRecordResponse.DataEntity> item) {
        // clear() empties the adapter's own list, which is then refilled with the given items.
        // The caller's list is copied, not held.
        clear();
        dataList.addAll(item);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return dataList.size();
    }

    public class ParkingViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout contentLayout;
        public TextView carNumView;
        public TextView stateView;
        public TextView parkNameView;
        public TextView timeInView;
        public TextView stayView;
        public TextView feeView;

        public ParkingViewHolder(View itemView) {
            super(itemView);
            contentLayout=itemView.findViewById(R.id.card_content);
            carNumView = itemView.findViewById(R.id.tv_carNum);
            stateView = itemView.findViewById(R.id.tv_state);
            parkNameView = itemView.findViewById(R.id.tv_park_name);
            timeInView = itemView.findViewById(R.id.tv_time_in);
            stayView = itemView.findViewById(R.id.tv_time_stay);
            feeView = itemView.findViewById(R.id.tv_momey);
        }
    }

    public interface ParkingCallback {
    }

    /**
     * Implemented by the host screen; onItemClick receives the adapter position of the tapped
     * card.
     */
    public interface OnParkingItemClickListener{
        void onItemClick(int pos);
    }

}
