/*
 * Shows carNumber and offers two exits, each of which closes the dialog before calling the
 * listener: btn_confirm calls commit and btn_temp_pay calls onTempPay. Dismissing with the back
 * key, which a Dialog allows by default, calls neither.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sysavex.tianshui.R;

/**
 * Asks the user to confirm the plate read from a parking QR code before its bill is fetched;
 * another plate goes to temporary payment.
 */
public class PayOrderCommitCarNbrDialog extends Dialog {

    public interface CommitListener {
        void commit();

        void onTempPay();
    }

    /**
     * Called without a null check on either button, so it must be set.
     */
    public CommitListener listener;
    public String carNumber;

    public PayOrderCommitCarNbrDialog(Context context, CommitListener listener, String carNumber) {
        super(context, R.style.MyDialog);
        this.listener = listener;
        this.carNumber = carNumber;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commit_car_nbr);
        ((TextView) findViewById(R.id.tv_car_nbr)).setText(carNumber);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Closing before the callback keeps the dialog from staying over whatever commit or
            // onTempPay opens next.
            dismiss();
            listener.commit();
        });
        findViewById(R.id.btn_temp_pay).setOnClickListener(v -> {
            dismiss();
            listener.onTempPay();
        });
    }
}
