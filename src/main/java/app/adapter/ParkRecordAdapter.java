/*
 * Shows a user's parking records with plate, lot, entry time, stay duration, amount and payment
 * state, and routes taps by that state. Records with source type "5" show no amount and have no
 * actions. Unpaid orders (state "2" or "5") go either to ItemClickListener or straight to
 * PayOrderActivity. Finished orders can be deleted with a long press through ParkRecordListener.
 * removeItem drops a row and tells the listener when the list becomes empty.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.ParkingRecordResponse;
import com.sysavex.tianshui.ui.activity.PayOrderActivity;

import java.util.ArrayList;
import java.util.List;

import app.utils.DurationFormatter;
import app.util.MoneyFormatter;

public class ParkRecordAdapter extends RecyclerView.Adapter<ParkRecordAdapter.ParkRecordViewHolder> {

    public Context context;
    /**
     * Loaded once in the constructor from the bundled font asset and applied to the amount text.
     * It stays null if loading fails.
     */
    public Typeface typeface;

    /**
     * onItemDelete receives the adapter position of a long-pressed finished record. onListEmpty is
     * called by removeItem when the last item is removed.
     */
    public interface ParkRecordListener {
        void onItemDelete(int position);

        void onListEmpty();

    }

    public ItemClickListener itemClickListener;

    public interface ItemClickListener {

        void onItemClick(int position);
    }

    public ParkRecordListener listener;

    public List<ParkingRecordResponse.DataEntity> items = new ArrayList<>();

    public ParkRecordAdapter(Context context, ParkRecordListener listener, ItemClickListener itemClickListener) {
        this.context = context;
        this.listener = listener;
        this.itemClickListener = itemClickListener;
        // A failure to load the font is printed and ignored, so the adapter still works with
        // typeface left null.
        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/BebasNeue.ttf");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void clear() {
        items.clear();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ParkRecordViewHolder holder, final int position) {

        final ParkingRecordResponse.DataEntity dataEntity = items.get(position);
        holder.tvCarNum.setText(dataEntity.getCarNumber());
        holder.tvParkName.setText(dataEntity.getParkName());
        holder.tvTimeIn.setText(dataEntity.getParkInTime());
        holder.tvMoney.setTypeface(this.typeface);
        holder.tvTimeStay.setText(DurationFormatter.formatDuration(dataEntity.getParkDuration()));
        // Colour codes pick the plate image: "4" green, "3" black, "2" white and "1" yellow, each
        // with contrasting text. Any other code, null included, gives blue with white text.
        if ("4".equalsIgnoreCase(dataEntity.getCarNumberColor())) {
            holder.tvCarNum.setBackgroundResource(R.mipmap.icon_car_back_green);
            holder.tvCarNum.setTextColor(Color.BLACK);
        } else if ("3".equalsIgnoreCase(dataEntity.getCarNumberColor())) {
            holder.tvCarNum.setBackgroundResource(R.mipmap.icon_car_back_black);
            holder.tvCarNum.setTextColor(Color.WHITE);
        } else if ("2".equalsIgnoreCase(dataEntity.getCarNumberColor())) {
            holder.tvCarNum.setBackgroundResource(R.mipmap.icon_car_back_white);
            holder.tvCarNum.setTextColor(Color.BLACK);
        }
        else if ("1".equalsIgnoreCase(dataEntity.getCarNumberColor())) {
            holder.tvCarNum.setBackgroundResource(R.mipmap.icon_car_back_yellow);
            holder.tvCarNum.setTextColor(Color.BLACK);
        } else {
            holder.tvCarNum.setBackgroundResource(R.mipmap.icon_car_back_blue);
            holder.tvCarNum.setTextColor(Color.WHITE);
        }
        // Source type "5" is checked before the order state and wins over it. This branch shows
        // the state label empty, no amount and no listeners, so a recycled holder keeps nothing of
        // the record it was last bound with.
        if ("5".equalsIgnoreCase(dataEntity.getOrderSourceType())) {

            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvState.setText("");
            holder.tvState.setBackgroundResource(0);
            holder.tvMoney.setText("");
            holder.cardContent.setOnClickListener(null);
            holder.cardContent.setOnLongClickListener(null);

        } else if ("2".equals(dataEntity.getOrderState())) {

            // State "2" shows the unpaid fee, and the 待支付 label is hidden when that fee parses to
            // zero or less. The fee goes through Double.parseDouble, so a non-numeric fee throws
            // during binding.
            holder.tvMoney.setText(MoneyFormatter.formatMoney(dataEntity.getUnPayFee()));
            holder.tvState.setText("待支付");
            holder.tvState.setTextColor(Color.rgb(255, 255, 255));
            holder.tvState.setBackgroundResource(R.drawable.drawable_inctegral_new);
            if(Double.parseDouble(dataEntity.getUnPayFee()) <= 0){
                holder.tvState.setVisibility(View.GONE);
            }else{
                holder.tvState.setVisibility(View.VISIBLE);
            }
            // The position is captured at bind time. removeItem calls notifyDataSetChanged, which
            // rebinds the rows, so the captured positions are refreshed.
            holder.cardContent.setOnClickListener(view -> itemClickListener.onItemClick(position));
            holder.cardContent.setOnLongClickListener(null);

        } else if ("5".equals(dataEntity.getOrderState())) {

            // State "5" always shows the 待支付 label, and a tap goes to payOrder, which opens
            // payment only when the fee is above zero.
            holder.tvState.setVisibility(View.VISIBLE);

            holder.tvMoney.setText(MoneyFormatter.formatMoney(dataEntity.getUnPayFee()));
            holder.tvState.setText("待支付");
            holder.tvState.setTextColor(Color.rgb(255, 255, 255));
            holder.tvState.setBackgroundResource(R.drawable.drawable_inctegral_new);

            holder.cardContent.setOnClickListener(view -> payOrder(dataEntity, view));
            holder.cardContent.setOnLongClickListener(null);

        } else {
            // Any other state counts as finished: the paid fee is shown, and only a long press
            // does anything, asking the listener to delete the record.
            holder.tvState.setVisibility(View.VISIBLE);
            holder.tvMoney.setText(MoneyFormatter.formatMoney(dataEntity.getPayFee()));
            holder.tvState.setText("已完成");
            holder.tvState.setBackgroundResource(R.mipmap.icon_park_record_finish_state);
            holder.tvState.setTextColor(Color.rgb(117, 117, 117));

            holder.cardContent.setOnClickListener(null);
            holder.cardContent.setOnLongClickListener(view -> onItemLongClick(position, view));
        }
    }

    /**
     * Passes the order details to PayOrderActivity as extras, with from set to "order" and
     * paySrcType set to "103". Example: an unPayFee of "0" or "-1" opens nothing, while "3.50"
     * opens the payment screen. A fee that is not a number throws from parseDouble.
     */
    private void payOrder(ParkingRecordResponse.DataEntity dataEntity, View view) {
        double chage = Double.parseDouble(dataEntity.getUnPayFee());
        if (chage > 0) {
            Intent intent = new Intent(context, PayOrderActivity.class);
            intent.putExtra("from", "order");
            intent.putExtra("parkCode", dataEntity.getParkCode());
            intent.putExtra("carNum", dataEntity.getCarNumber());
            intent.putExtra("parkName", dataEntity.getParkName());
            intent.putExtra("inTime", dataEntity.getParkInTime());
            intent.putExtra("unPayFee", dataEntity.getUnPayFee());
            intent.putExtra("orderId", dataEntity.getOrderId());
            intent.putExtra("paySrcType", "103");
            intent.putExtra("isBack", true);
            intent.putExtra("stay", DurationFormatter.formatStay(dataEntity.getParkDuration()));
            intent.putExtra("orgId", dataEntity.getOrgId());


            context.startActivity(intent);
        }
    }

    /**
     * Returns false, so the view is told the long click was not consumed.
     */
    private boolean onItemLongClick(int pos, View view) {
        listener.onItemDelete(pos);
        return false;
    }

    @Override
    public ParkRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_park_record, parent, false);
        return new ParkRecordViewHolder(v);
    }

    public class ParkRecordViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout cardContent;
        public TextView tvCarNum;
        public TextView tvState;
        public TextView tvParkName;
        public TextView tvTimeIn;
        public TextView tvTimeStay;
        public TextView tvMoney;

        public ParkRecordViewHolder(View itemView) {
            super(itemView);
            cardContent = (LinearLayout) itemView.findViewById(R.id.card_content);
            tvCarNum = (TextView) itemView.findViewById(R.id.tv_carNum);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvParkName = (TextView) itemView.findViewById(R.id.tv_park_name);
            tvTimeIn = (TextView) itemView.findViewById(R.id.tv_time_in);
            tvTimeStay = (TextView) itemView.findViewById(R.id.tv_time_stay);
            tvMoney = (TextView) itemView.findViewById(R.id.tv_momey);
        }
    }

    /**
     * Removes the row at pos and redraws the whole list. If that leaves the list empty,
     * onListEmpty is called, and any exception from the listener is printed instead of
     * propagating. An out-of-range pos throws from List.remove before anything else runs.
     */
    public void removeItem(int pos) {
        items.remove(pos);
        notifyDataSetChanged();
        try {
            if(items.size()<=0){
                listener.onListEmpty();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The given list is kept, not copied, so removeItem and later clear calls act on the caller's
     * list.
     */
    public void setItems(List<ParkingRecordResponse.DataEntity> items) {
        clear();
        this.items = items;

        notifyDataSetChanged();
    }
}
