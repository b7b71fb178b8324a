/*
 * Lists the given cars in rv_car through CarSelectAdapter. The adapter reports the position of a
 * tapped row; the dialog closes and passes the car at that position to listener.onSelected. Cancel
 * closes without a callback.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.CarQueryResponse;

import java.util.List;

import app.adapter.CarSelectAdapter;

/**
 * Picks one of the user's cars.
 */
public class Dialog_Car_Select extends Dialog {

    /**
     * Screens override the name they use; the dialog calls onSelected.
     */
    public interface CarSelectListener {
        /**
         * Forwards to onCarSelected, so a listener may override either name; overriding neither
         * makes a selection do nothing.
         */
        default void onSelected(CarQueryResponse.DataBean bean) {
            onCarSelected(bean);
        }

        default void onCarSelected(CarQueryResponse.DataBean bean) {
        }
    }

    public List<CarQueryResponse.DataBean> cars;
    public CarSelectListener listener;

    public Dialog_Car_Select(Context context, List<CarQueryResponse.DataBean> cars, CarSelectListener listener) {
        super(context, R.style.MyDialog);
        this.cars = cars;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_car_select);
        RecyclerView recyclerView = findViewById(R.id.rv_car);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The reported position indexes cars, the same list given to the adapter below, so rows
        // and cars line up only while that list is not changed during display.
        CarSelectAdapter adapter = new CarSelectAdapter(getContext(), position -> {
            dismiss();
            listener.onSelected(cars.get(position));
        });
        recyclerView.setAdapter(adapter);
        adapter.setCars(cars);
        // Cancel gives the listener no call at all, so a caller cannot tell cancelling apart from
        // closing by other means.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
