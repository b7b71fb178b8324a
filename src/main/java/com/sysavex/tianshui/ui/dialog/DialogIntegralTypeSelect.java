/*
 * Offers six integral record categories and reports both a display label and a code string for the
 * one tapped. Each of tv_one through tv_six maps to a fixed pair; the listener receives that pair
 * and the dialog closes. Clicks on any other id do nothing.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysavex.tianshui.R;

public class DialogIntegralTypeSelect extends Dialog{

    public interface OnTypeSelectListener{
        /**
         * type is the label shown to the user, and codeType is the code string paired with it.
         */
        void onTypeSelected(String type,String codeType);
    }

    public OnTypeSelectListener mListener;
    public DialogIntegralTypeSelect(Activity activity,OnTypeSelectListener listener){
        super(activity, R.style.MyDialog);
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_integral_type_select);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_one, R.id.tv_two, R.id.tv_three, R.id.tv_four, R.id.tv_five, R.id.tv_six})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_one:
                // The only negative code, "-100". The other categories use positive codes, and "0"
                // goes with the all-categories label.
                mListener.onTypeSelected("兑换消耗","-100");
                dismiss();
                break;
            case R.id.tv_two:
                mListener.onTypeSelected("停车赠送","100");
                dismiss();
                break;
            case R.id.tv_three:
                mListener.onTypeSelected("充值赠送","200");
                dismiss();
                break;
            case R.id.tv_four:
                mListener.onTypeSelected("会员卡赠送","300");
                dismiss();
                break;
            case R.id.tv_five:
                mListener.onTypeSelected("签到赠送","900");
                dismiss();
                break;
            case R.id.tv_six:
                mListener.onTypeSelected("全部","0");
                dismiss();
                break;
            default:
                break;
        }
    }
}
