/*
 * Shows the user's vehicles as RecyclerView rows, each with a plate badge coloured by the
 * plate-colour code, a delete icon and an action label chosen by the examine-state code. setData
 * replaces the rows and redraws them. onBindViewHolder reads one DataBean per row and wires the
 * clicks: delete goes to CarDeleteListener with the row position, and the action area opens
 * ExamineActivity through startExamine or startExamineWithMsg. Both launchers send the same id,
 * plate colour and plate number extras and differ only in the "msg" extra.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.CarQueryResponse;
import com.sysavex.tianshui.ui.activity.ExamineActivity;

import java.util.ArrayList;
import java.util.List;

public class CarAdapter extends RecyclerView.Adapter<CarAdapter.CarViewHolder>{

    /**
     * Used both to inflate the row layouts and to start ExamineActivity.
     */
    private Context context;
    private CarDeleteListener listener;
    /**
     * Owned by the adapter: setData copies into it, so it is never the caller's list and never
     * null.
     */
    private List<CarQueryResponse.DataBean> dataList = new ArrayList<>();

    public CarAdapter(Context context, CarDeleteListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Opens first-time verification with "msg" set to the empty string; concatenating with ""
     * sends the id as text, so an id of 12 arrives as "12".
     */
    private void startExamine(CarQueryResponse.DataBean data, View view) {
        Intent intent = new Intent();
        intent.setClass(context, ExamineActivity.class);
        intent.putExtra("id", "" + data.getId());
        intent.putExtra("msg", "");
        intent.putExtra("carNumberColor",data.getCarNumberColor());
        intent.putExtra("car",data.getCarNumber());
        context.startActivity(intent);
    }

    /**
     * Same extras as startExamine except that "msg" carries the record's examine-state message;
     * binding uses it only for state "3" rows.
     */
    private void startExamineWithMsg(CarQueryResponse.DataBean data, View view) {
        Intent intent = new Intent();
        intent.setClass(context, ExamineActivity.class);
        intent.putExtra("id", "" + data.getId());
        intent.putExtra("msg",data.getExamineStateMsg());
        intent.putExtra("carNumberColor",data.getCarNumberColor());
        intent.putExtra("car",data.getCarNumber());
        context.startActivity(intent);
    }

    /**
     * Clears first and then copies, so passing an empty list empties the view;
     * notifyDataSetChanged rebinds every visible row.
     */
    public void setData(List<CarQueryResponse.DataBean> dataList) {
        this.dataList.clear();
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_manager, parent, false);
        return new CarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CarViewHolder holder, final int position) {

        CarQueryResponse.DataBean car = dataList.get(position);
        holder.plateView.setText(car.getCarNumber());
        holder.deleteView.setVisibility(View.VISIBLE);
        // The position is captured when the row is bound and handed to the listener as is.
        holder.deleteView.setOnClickListener(view -> listener.onDeleteClick(position));
        // Every branch sets both the label and the click listener because holders are recycled.
        // State "0" opens verification, "3" opens re-verification with the message, and "1" and
        // any other value get no click. Calling equalsIgnoreCase on the literal means a null state
        // falls through to the last branch.
        if ("0".equalsIgnoreCase(car.getExamineState())) {
            holder.copyView.setText("立即认证");
            holder.copyLayout.setOnClickListener(view -> startExamine(car, view));
        } else if ("3".equalsIgnoreCase(car.getExamineState())) {
            holder.copyView.setText("重新认证");
            // Only this branch sets copyView visible; the other branches leave its visibility as
            // it was.
            holder.copyView.setVisibility(View.VISIBLE);
            holder.copyLayout.setOnClickListener(view -> startExamineWithMsg(car, view));
        } else if ("1".equalsIgnoreCase(car.getExamineState())) {
            holder.copyView.setText("审核中");
            holder.copyLayout.setOnClickListener(null);
        } else {
            holder.copyView.setText("已认证");
            holder.copyLayout.setOnClickListener(null);
        }

        // Plate colour codes: "4" green, "3" black, "2" white, "1" yellow, and anything else,
        // including null, blue. Text is white on black and blue plates and black on the others.
        if ("4".equalsIgnoreCase(car.getCarNumberColor())) {
            //绿色车牌
            holder.plateView.setBackgroundResource(R.mipmap.icon_car_back_green);
            holder.plateView.setTextColor(Color.BLACK);
        } else if ("3".equalsIgnoreCase(car.getCarNumberColor())) {
            //黑色车牌
            holder.plateView.setBackgroundResource(R.mipmap.icon_car_back_black);
            holder.plateView.setTextColor(Color.WHITE);
        } else if ("2".equalsIgnoreCase(car.getCarNumberColor())) {
            //白色车牌
            holder.plateView.setBackgroundResource(R.mipmap.icon_car_back_white);
            holder.plateView.setTextColor(Color.BLACK);
        } else if ("1".equalsIgnoreCase(car.getCarNumberColor())) {
            //黄色车牌
            holder.plateView.setBackgroundResource(R.mipmap.icon_car_back_yellow);
            holder.plateView.setTextColor(Color.BLACK);
        } else {
            //蓝色车牌
            holder.plateView.setBackgroundResource(R.mipmap.icon_car_back_blue);
            holder.plateView.setTextColor(Color.WHITE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the four row views once at creation, so binding does no view lookups.
     */
    public class CarViewHolder extends RecyclerView.ViewHolder {

        private TextView plateView;
        private ImageView deleteView;
        private TextView copyView;
        private LinearLayout copyLayout;
        public CarViewHolder(@NonNull View itemView) {
            super(itemView);
            plateView = itemView.findViewById(R.id.car_number);
            deleteView = itemView.findViewById(R.id.img_car_delete);
            copyView = itemView.findViewById(R.id.tv_copy);
            copyLayout = itemView.findViewById(R.id.ll_copy);
        }
    }

    /**
     * Implemented by the host. It receives only the row position, so it must find the car at that
     * position in its own data.
     */
    public interface CarDeleteListener {
        void onDeleteClick(int position);
    }

}
