/*
 * Shows a message and the name of a recommended car park, then waits for a yes or no. The answer
 * is either tapped or called from outside once the offer has been spoken. Both answers dismiss the
 * dialog and pass the stored start position and a destination to MapSelectDialog.navigate: confirm
 * uses the recommended park in parkingSpace, and refuse uses the chosen park in potInfo. The
 * isShowing guards mean that an answer arriving after the dialog has closed does nothing.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.FreeParkingSpace;
import com.sysavex.tianshui.bean.PotInfo;

/**
 * Offers a recommended car park instead of the chosen one. The answer comes by button or by voice
 * (after the offer has been spoken): confirm guides to the recommended park, refuse to the chosen one.
 */
public class DialogAbduction extends Dialog {
    public Context context;
    /**
     * Start point of the route for both answers, together with lng.
     */
    public double lat;
    public double lng;
    /**
     * Destination used when the offer is refused.
     */
    public PotInfo potInfo;
    /**
     * Supplies the message text and the recommended park's name and coordinates, which are the
     * destination when the offer is confirmed.
     */
    public FreeParkingSpace.DataBean parkingSpace;
    public boolean checked;

    public DialogAbduction(Context context, double lat, double lng, PotInfo potInfo, FreeParkingSpace.DataBean parkingSpace) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.lat = lat;
        this.lng = lng;
        this.potInfo = potInfo;
        this.parkingSpace = parkingSpace;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_abduction);
        ((TextView) findViewById(R.id.tv_content)).setText(parkingSpace.getMsgContent()
                + "是否为您导航至推荐的停车场" + parkingSpace.getParkName() + "?");
        findViewById(R.id.btn_confirm).setOnClickListener(v -> onConfirm());
        findViewById(R.id.btn_refuse).setOnClickListener(v -> onRefuse());
    }

    /**
     * The offer has been spoken: the user may now answer by voice.
     */
    public void onSpeechFinished() {
        // Until this runs, tv_hint keeps the visibility the layout gives it.
        findViewById(R.id.tv_hint).setVisibility(View.VISIBLE);
    }

    public void onConfirm() {
        // A second answer, such as a tap after a voice answer has closed the dialog, finds it no
        // longer showing and starts no second navigation.
        if (isShowing()) {
            dismiss();
            MapSelectDialog.navigate(context, lat, lng, parkingSpace.getLat(), parkingSpace.getLng(), parkingSpace.getParkName());
        }
    }

    public void onRefuse() {
        if (isShowing()) {
            dismiss();
            MapSelectDialog.navigate(context, lat, lng, potInfo.getLat(), potInfo.getLng(), potInfo.getPotName());
        }
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
