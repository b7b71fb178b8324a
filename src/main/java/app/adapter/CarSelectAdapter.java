package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.CarQueryResponse;

import java.util.ArrayList;
import java.util.List;

// CarSelect Adapter
public class CarSelectAdapter extends RecyclerView.Adapter<CarSelectAdapter.CarViewHolder> {

    /**
     * The adapter's own list. setCars copies the caller's cars into it.
     */
    public List<CarQueryResponse.DataBean> cars = new ArrayList<>();
    public CarSelectAdapter.OnCarClickListener listener;

    public CarSelectAdapter(Context context, CarSelectAdapter.OnCarClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public CarSelectAdapter.CarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.car_select_share_item, parent, false);
        return new CarSelectAdapter.CarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarSelectAdapter.CarViewHolder viewHolder, int position) {
        CarQueryResponse.DataBean car = cars.get(position);
        viewHolder.carText.setText(car.getCarNumber());
        // The click reports the position captured at bind time, so the listener must look it up in
        // the list last given to setCars.
        viewHolder.carText.setOnClickListener((v) -> {
            listener.onCarClick(position);
        });
    }


    @Override
    public int getItemCount() {
        return cars.size();
    }

    /**
     * clear() empties the adapter's own list, which is then refilled with the given cars.
     */
    public void setCars(List<CarQueryResponse.DataBean> newCars) {
        clear();
        cars.addAll(newCars);
        notifyDataSetChanged();
    }

    public void clear() {
        cars.clear();
    }


    public class CarViewHolder extends RecyclerView.ViewHolder {

        public TextView carText;

        public CarViewHolder(@NonNull View itemView) {
            super(itemView);
            carText = itemView.findViewById(R.id.tv_name_one);
        }
    }

    public interface OnCarClickListener {
        void onCarClick(int position);
    }
}
