/*
 * Shows a notice with a single commit button that closes it. Touches outside the window are
 * ignored, so the dialog closes only through the button or the back key. The click listener is set
 * by hand rather than through an OnClick binding.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysavex.tianshui.R;

public class DialogChargeNearByNotice extends Dialog {

    @BindView(R.id.btn_commit)
    public Button btn_commit;


    public DialogChargeNearByNotice(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_charge_nearby_notice);
        ButterKnife.bind(this);

        setCanceledOnTouchOutside(false);
        btn_commit.setOnClickListener(this::onCommitClicked);

    }
    private void onCommitClicked(View view){
        dismiss();
    }
}
