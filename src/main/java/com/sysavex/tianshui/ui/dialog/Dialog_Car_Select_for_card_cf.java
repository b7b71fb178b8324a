/*
 * The same car picker as its parent. Its listener type only extends the parent's and adds nothing,
 * so callers can name this nested type while the behaviour stays identical.
 */
package com.sysavex.tianshui.ui.dialog;

import android.content.Context;

import com.sysavex.tianshui.bean.CarQueryResponse;

import java.util.List;

/**
 * Picks the car a park card is bought for.
 */
public class Dialog_Car_Select_for_card_cf extends Dialog_Car_Select {

    public interface CarSelectListener extends Dialog_Car_Select.CarSelectListener {
    }

    public Dialog_Car_Select_for_card_cf(Context context, List<CarQueryResponse.DataBean> cars, CarSelectListener listener) {
        super(context, cars, listener);
    }
}
