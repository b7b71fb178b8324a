/*
 * Shows the details of a card purchase in a dialog styled with R.style.MyDialog and calls the
 * listener's commit when the user confirms; cancel only closes the dialog. The views are filled in
 * onCreate from the values given to the constructor, so they show what was passed when the dialog
 * was built.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sysavex.tianshui.R;

/**
 * Confirms a card purchase: card, car, parks, amount and pay type. Confirm commits the order.
 */
public class CardBuyDialog extends Dialog {

    public interface OnCommitListener {
        void commit();
    }

    /**
     * CommitListener adds nothing to OnCommitListener, so either kind can be passed in.
     */
    public interface CommitListener extends OnCommitListener {
    }

    public OnCommitListener listener;
    public String cardName;
    public String carNo;
    public String parkName;
    public String price;
    /**
     * "1" Alipay, "2" WeChat, "3" balance, "4" UnionPay.
     */
    public String payType;

    public CardBuyDialog(Context context, OnCommitListener listener, String cardName, String carNo,
                         String parkName, String price, String payType) {
        super(context, R.style.MyDialog);
        this.listener = listener;
        this.cardName = cardName;
        this.carNo = carNo;
        this.parkName = parkName;
        this.price = price;
        this.payType = payType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_card_buy);
        ((TextView) findViewById(R.id.tv_card_name)).setText(cardName);
        ((TextView) findViewById(R.id.tv_car_no)).setText(carNo);
        ((TextView) findViewById(R.id.tv_park_name)).setText(parkName);
        ((TextView) findViewById(R.id.tv_price)).setText(price);
        String payName;
        // payType must not be null, because switching on a null String throws. Only "1", "2" and
        // "4" get their own names; "3" and any other value show the balance label.
        switch (payType) {
            case "1":
                payName = "支付宝";
                break;
            case "2":
                payName = "微信";
                break;
            case "4":
                payName = "银联";
                break;
            default:
                payName = "余额";
                break;
        }
        ((TextView) findViewById(R.id.tv_pay_type)).setText(payName);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before commit runs, so commit always finds it already
            // closed.
            dismiss();
            listener.commit();
        });
    }
}
