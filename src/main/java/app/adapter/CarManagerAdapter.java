/*
 * Shows a list of cars as plate tiles in a RecyclerView, plus an add-car tile for any entry whose
 * plate number is empty. setCars refills the adapter's own list and redraws it. onBindViewHolder
 * then picks the tile, colours the plate from its colour code and wires the row click to
 * CarManagerCallback. A tap on a car passes its number and colour code to the callback, and a tap
 * on an empty entry asks it to add a car.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.CarQueryResponse;

import java.util.ArrayList;

public final class CarManagerAdapter extends RecyclerView.Adapter<CarManagerAdapter.CarViewHolder> {

    public final Context context;
    /**
     * Invoked from the row click listeners set up in onBindViewHolder, so it must be non-null by
     * the time a row is tapped.
     */
    public CarManagerCallback callback;
    public ArrayList<CarQueryResponse.DataBean> cars;

    public CarManagerAdapter(Context context, CarManagerCallback callback) {
        this.context = context;
        this.callback = callback;
        this.cars = new ArrayList<>();
    }

    /**
     * The adapter's own list is cleared and refilled with the given cars, so the caller's list is
     * copied, not kept, and a later call never empties it.
     */
    public final void setCars(ArrayList<CarQueryResponse.DataBean> cars) {
        this.cars.clear();
        this.cars.addAll(cars);
        this.notifyDataSetChanged();
    }

    public final CarManagerCallback getCallback() {
        return callback;
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's. attachToRoot is false
        // because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_car_manager_old, parent, false);
        return new CarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        CarQueryResponse.DataBean car = this.cars.get(position);
        TextView tvCar = holder.getTvCar();
        tvCar.setText(car.getCarNumber());
        // TextUtils.isEmpty treats null and "" alike, so an entry with no plate number becomes the
        // add-car tile. Each branch sets both visibilities and the click listener, so a recycled
        // holder never keeps the other tile's state or the previous car in its listener.
        if (TextUtils.isEmpty(car.getCarNumber())) {
            holder.getLlCar().setVisibility(View.GONE);
            holder.getLlAdd().setVisibility(View.VISIBLE);
            holder.getRoot().setOnClickListener(view -> callback.onAddCarClick());
        } else {
            holder.getLlCar().setVisibility(View.VISIBLE);
            holder.getLlAdd().setVisibility(View.GONE);
            holder.getRoot().setOnClickListener(view -> callback.onCarClick(car.getCarNumber(), car.getCarNumberColor()));
        }

        // Colour codes map to plate images: "4" green with black text, "3" black with white, "2"
        // white with black, and "1" yellow with black. Any other value, null included, falls
        // through to blue with white text.
        if ("4".equalsIgnoreCase(car.getCarNumberColor())) {
            tvCar.setBackgroundResource(R.mipmap.icon_car_back_green);
            tvCar.setTextColor(Color.BLACK);
        } else if ("3".equalsIgnoreCase(car.getCarNumberColor())) {
            tvCar.setBackgroundResource(R.mipmap.icon_car_back_black);
            tvCar.setTextColor(Color.WHITE);
        } else if ("2".equalsIgnoreCase(car.getCarNumberColor())) {
            tvCar.setBackgroundResource(R.mipmap.icon_car_back_white);
            tvCar.setTextColor(Color.BLACK);
        } else if ("1".equalsIgnoreCase(car.getCarNumberColor())) {
            tvCar.setBackgroundResource(R.mipmap.icon_car_back_yellow);
            tvCar.setTextColor(Color.BLACK);
        } else {
            tvCar.setBackgroundResource(R.mipmap.icon_car_back_blue);
            tvCar.setTextColor(Color.WHITE);
        }

    }

    @Override
    public int getItemCount() {
        return this.cars.size();
    }

    /**
     * Implemented by the screen that hosts the list. onCarClick receives the plate number and the
     * colour code string exactly as stored in the entry.
     */
    public interface CarManagerCallback {
        void onAddCarClick();

        void onCarClick( String carNum, String color);
    }

    public final class CarViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCar;
        public RelativeLayout root;
        public LinearLayout llAdd;
        public LinearLayout llCar;

        public CarViewHolder(View view) {
            super(view);
            this.tvCar = view.findViewById(R.id.tv_car);
            this.root = view.findViewById(R.id.root);
            this.llAdd = view.findViewById(R.id.ll_add);
            this.llCar = view.findViewById(R.id.ll_car);
        }

        public final RelativeLayout getRoot() {
            return root;
        }

        public final TextView getTvCar() {
            return tvCar;
        }

        public final LinearLayout getLlAdd() {
            return llAdd;
        }

        public final LinearLayout getLlCar() {
            return llCar;
        }
    }
}
