/*
 * Asks the user to confirm a card top-up of mData's total fee, optionally requiring a password.
 * onCreate runs once before the first show. It binds views through ButterKnife, writes the HTML
 * message with the formatted amount in a highlight colour, and shows or hides the password row
 * according to mSecretRequired. Cancel only dismisses. Confirm stops on an empty trimmed password
 * when one is required; otherwise it dismisses and hands mData and the trimmed password text to
 * mListener.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.ParkCardByParkCardTResponse;

import app.util.MoneyFormatter;

/**
 * Describe: 余额充值
 */
public class DialogBalanceCharge extends Dialog {

    @BindView(R.id.tv_content)
    public TextView mTvContent;
    @BindView(R.id.btn_cancel)
    public Button mBtnCancel;
    @BindView(R.id.btn_confirm)
    public Button mBtnConfirm;
    @BindView(R.id.tv_secret)
    public EditText mTvSecret;
    @BindView(R.id.ll_secret)
    public LinearLayout mLlSecret;
    /**
     * Used as the Toast context when the password is missing.
     */
    public Context mContext;
    // whether a password must be entered before confirming
    public boolean mSecretRequired;
    /**
     * mData and mListener must be set before show(). onCreate reads mData's total fee, and confirm
     * calls mListener.
     */
    public ParkCardByParkCardTResponse.DataBean mData;
    public OnChargeConfirmListener mListener;


    public interface OnChargeConfirmListener {
        void onConfirm(ParkCardByParkCardTResponse.DataBean data, String secret);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_balance_charge);
        ButterKnife.bind(this);

        // Android N added the flags argument and older releases only have the single-argument
        // fromHtml, so both branches render the same markup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mTvContent.setText(Html.fromHtml("您的卡充值金额为<font color=\"#CD0B24\">" + MoneyFormatter.format(mData.getTotalFee()) + "</font>元" +
                    "<br>是否确认充值", Html.FROM_HTML_MODE_LEGACY));
        } else {
            mTvContent.setText(Html.fromHtml("您的卡充值金额为<font color=\"#CD0B24\">" + MoneyFormatter.format(mData.getTotalFee()) + "</font>元" +
                    "<br>是否确认充值"));
        }
        if (mSecretRequired) {
            mLlSecret.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden row takes no layout space.
            mLlSecret.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                if (mSecretRequired) {
                    // Whitespace-only input counts as empty, and returning here keeps the dialog
                    // open so the user can type again.
                    if (TextUtils.isEmpty(mTvSecret.getText().toString().trim())) {
                        Toast.makeText(mContext, "请输入密码", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                dismiss();
                // Runs after dismiss. When no password is required, the hidden field's trimmed
                // text is still passed as the secret.
                mListener.onConfirm(mData, mTvSecret.getText().toString().trim());
        }
    }

    /**
     * Protected, so only this package or subclasses can create it; it uses the default dialog
     * theme.
     */
    protected DialogBalanceCharge(Context context) {
        super(context);
        mContext = context;
    }
}
