/*
 * Offers four history ranges and reports each as a start timestamp. Three options call
 * getDateMonthsAgo with -1, -3 or -6 to step back from now, and the fourth passes a fixed
 * timestamp literal. Every choice notifies the listener and then dismisses.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysavex.tianshui.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DialogIntegralTimeSelect extends Dialog{

    public interface OnTimeSelectListener{
        void onTimeSelected(String time);
    }

    public OnTimeSelectListener mListener;
    public DialogIntegralTimeSelect(Activity activity, OnTimeSelectListener listener){
        super(activity, R.style.MyDialog);
        mListener = listener;
    }

    /**
     * Adds months to the current time in the default time zone and formats the result as
     * year-month-day hours:minutes:seconds in 24-hour form; callers pass negative values to go
     * back. Calendar clamps the day, so stepping one month back from the 31st into a 30-day month
     * gives the 30th.
     */
    public static String getDateMonthsAgo(int months){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();//当前日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return dateFormat.format(calendar.getTime());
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
                mListener.onTimeSelected(getDateMonthsAgo(-1));
                dismiss();
                break;
            case R.id.tv_two:
                mListener.onTimeSelected(getDateMonthsAgo(-3));
                dismiss();
                break;
            case R.id.tv_three:
                mListener.onTimeSelected(getDateMonthsAgo(-6));
                dismiss();
                break;
            case R.id.tv_four:
                mListener.onTimeSelected("2018-01-01 00:00:00");
                dismiss();
                break;
            default:
                break;
        }
    }
}
