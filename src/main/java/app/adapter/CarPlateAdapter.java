/*
 * Lists car plates, each row showing the plate text and a checked or unchecked icon taken from
 * that car's own selected flag. A row click passes the row's car to listener. The adapter never
 * changes the flag itself, so the caller updates selection on the cars and refreshes the list.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.CarNum;

import java.util.ArrayList;
import java.util.List;

// 车牌选择器 Adapter
public class CarPlateAdapter extends RecyclerView.Adapter<CarPlateAdapter.CarPlateViewHolder> {

    public List<CarNum> cars = new ArrayList<>();
    public OnCarPlateSelectedListener listener;

    public CarPlateAdapter(Context context) {
    }

    @NonNull
    @Override
    public CarPlateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(R.layout.item_car_plate_choose, parent, false);
        return new CarPlateViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarPlateViewHolder viewHolder, int position) {
        // 标记当前选中状态
        CarNum car = cars.get(position);
        // Storing the car on the holder lets the click listener, attached only once in the
        // constructor, report whichever car this recycled holder was bound to last.
        viewHolder.car = car;
        viewHolder.plateText.setText(car.getCarNumber());
        if (car.isSelected()) {
            viewHolder.checkIcon.setBackgroundResource(R.mipmap.checked);
        } else {
            viewHolder.checkIcon.setBackgroundResource(R.mipmap.unchecked);
        }
    }

    @Override
    public int getItemCount() {
        return cars.size();
    }

    public class CarPlateViewHolder extends RecyclerView.ViewHolder {
        public CarNum car;
        public TextView plateText;
        public RelativeLayout plateLayout;
        public ImageView checkIcon;

        public CarPlateViewHolder(@NonNull View itemView) {
            super(itemView);
            plateText = itemView.findViewById(R.id.tv_car_plate);
            plateLayout = itemView.findViewById(R.id.rl_car_plate);
            checkIcon = itemView.findViewById(R.id.iv_check);
            // The listener field is read when the click happens, so it can be assigned after the
            // adapter is created.
            plateLayout.setOnClickListener((v) -> {
                listener.onCarSelected(car);
            });
        }
    }

    public interface OnCarPlateSelectedListener {
        void onCarSelected(CarNum bean);
    }
}
