/*
 * Reuses the integral time layout and DialogIntegralTimeSelect's listener, but reports the choice
 * as an option code instead of a timestamp. Tapping tv_one through tv_four sends "1" through "4"
 * and then dismisses, so the receiver must read these codes rather than parse a date.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysavex.tianshui.R;

public class DialogIntegralTimeSelect2 extends Dialog{

    /**
     * Shared interface: its time argument carries the option code here, not a formatted date.
     */
    public DialogIntegralTimeSelect.OnTimeSelectListener mListener;
    public DialogIntegralTimeSelect2(Activity activity, DialogIntegralTimeSelect.OnTimeSelectListener listener){
        super(activity, R.style.MyDialog);
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_integral_time_select);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                mListener.onTimeSelected("1");
                dismiss();
                break;
            case R.id.tv_two:
                mListener.onTimeSelected("2");
                dismiss();
                break;
            case R.id.tv_three:
                mListener.onTimeSelected("3");
                dismiss();
                break;
            case R.id.tv_four:
                mListener.onTimeSelected("4");
                dismiss();
                break;
            default:
                break;
        }
    }
}
