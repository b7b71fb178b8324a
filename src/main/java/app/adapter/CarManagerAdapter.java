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

import kotlin.text.StringsKt;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.CarQueryResponse;

import java.util.ArrayList;

/**
 * Lists saved cars as plate rows. A row whose car number is empty becomes an add-car slot instead.
 * Clicks go to the callback given at construction.
 */
public final class CarManagerAdapter extends RecyclerView.Adapter<CarManagerAdapter.CarViewHolder> {

    public final Context context;
    public CarManagerCallback callback;
    public ArrayList<CarQueryResponse.DataBean> cars;

    public CarManagerAdapter(Context mContext, CarManagerCallback mCarManagerAdpterCallback) {
        this.context = mContext;
        this.callback = mCarManagerAdpterCallback;
        this.cars = new ArrayList<>();
    }

    /**
     * The adapter's own list is cleared and refilled with the given cars, so the caller's list is
     * copied, not kept, and a later call never empties it.
     */
    public final void setCars(ArrayList<CarQueryResponse.DataBean> objects) {
        this.cars.clear();
        this.cars.addAll(objects);
        this.notifyDataSetChanged();
    }

    public final CarManagerCallback getCallback() {
        return callback;
    }

    @Override
    public CarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = R.layout.item_car_manager_old;
        View view = LayoutInflater.from(this.context).inflate(layout, parent, false);
        return new CarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CarViewHolder holder, int position) {
        CarQueryResponse.DataBean car = this.cars.get(position);
        TextView tvCar = holder.getTvCar();
        tvCar.setText(car.getCarNumber());
        // An empty or null number hides the plate row, shows the add row, and makes the whole card
        // call onAddCarClick. Both visibilities are set in each branch because holders are
        // recycled between the two kinds of row.
        if (TextUtils.isEmpty(car.getCarNumber())) {
            LinearLayout llCar = holder.getLlCar();
            llCar.setVisibility(View.GONE);
            LinearLayout llAdd = holder.getLlAdd();
            llAdd.setVisibility(View.VISIBLE);
            RelativeLayout root = holder.getRoot();
            root.setOnClickListener(view -> callback.onAddCarClick());
        } else {
            LinearLayout llCar = holder.getLlCar();
            llCar.setVisibility(View.VISIBLE);
            LinearLayout llAdd = holder.getLlAdd();
            llAdd.setVisibility(View.GONE);
            RelativeLayout root = holder.getRoot();
            // Number and color are read from the bound bean when the card is clicked, not when it
            // is bound.
            root.setOnClickListener(view -> {
                String carNumber = car.getCarNumber();
                String carNumberColor = car.getCarNumberColor();
                callback.onCarClick(carNumber, carNumberColor);
            });
        }

        // Plate background and text color follow the color code: "4" green, "3" black, "2" white,
        // "1" yellow, and any other value blue. Every branch sets both, so a recycled row never
        // keeps the previous row's plate.
        if (StringsKt.equals("4", car.getCarNumberColor(), true)) {
            tvCar = holder.getTvCar();
            tvCar.setBackgroundResource(R.mipmap.icon_car_back_green);
            tvCar = holder.getTvCar();
            tvCar.setTextColor(Color.BLACK);
        } else if (StringsKt.equals("3", car.getCarNumberColor(), true)) {
            tvCar = holder.getTvCar();
            tvCar.setBackgroundResource(R.mipmap.icon_car_back_black);
            tvCar = holder.getTvCar();
            // -1 is the ARGB int 0xFFFFFFFF, the same value as Color.WHITE.
            tvCar.setTextColor(-1);
        } else if (StringsKt.equals("2", car.getCarNumberColor(), true)) {
            tvCar = holder.getTvCar();
            tvCar.setBackgroundResource(R.mipmap.icon_car_back_white);
            tvCar = holder.getTvCar();
            tvCar.setTextColor(Color.BLACK);
        } else if (StringsKt.equals("1", car.getCarNumberColor(), true)) {
            tvCar = holder.getTvCar();
            tvCar.setBackgroundResource(R.mipmap.icon_car_back_yellow);
            tvCar = holder.getTvCar();
            tvCar.setTextColor(Color.BLACK);
        } else {
            tvCar = holder.getTvCar();
            tvCar.setBackgroundResource(R.mipmap.icon_car_back_blue);
            tvCar = holder.getTvCar();
            tvCar.setTextColor(-1);
        }

    }

    @Override
    public int getItemCount() {
        return this.cars.size();
    }

    public interface CarManagerCallback {
        void onAddCarClick();

        void onCarClick( String carNum, String color);
    }

    /**
     * The views are looked up once here and reused on every bind.
     */
    public final class CarViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCar;
        public RelativeLayout root;
        public LinearLayout llAdd;
        public LinearLayout llCar;

        public CarViewHolder(View view) {
            super(view);
            this.tvCar = (TextView) view.findViewById(R.id.tv_car);
            this.root = (RelativeLayout) view.findViewById(R.id.root);
            this.llAdd = (LinearLayout) view.findViewById(R.id.ll_add);
            this.llCar = (LinearLayout) view.findViewById(R.id.ll_car);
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
