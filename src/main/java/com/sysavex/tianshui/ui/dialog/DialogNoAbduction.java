/*
 * Fills in the name, distance text and remaining spaces of one car park and starts navigation to
 * it when onSpeechFinished is called. That call comes either from outside once the announcement
 * ends or from btn_navi. Navigation runs from the stored start position through
 * MapSelectDialog.navigate after dismissing. The isShowing guard makes any trigger after the
 * dialog has closed do nothing.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.PotInfo;

/**
 * Shows the destination car park while its distance and free spaces are announced; when the
 * announcement ends (or on the button) guidance to it starts.
 */
public class DialogNoAbduction extends Dialog {
    public Context context;
    public double lat;
    public double lng;
    /**
     * Supplies both the displayed text and the destination coordinates and name.
     */
    public PotInfo potInfo;
    public boolean checked;

    public DialogNoAbduction(Context context, double lat, double lng, PotInfo potInfo) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.lat = lat;
        this.lng = lng;
        this.potInfo = potInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_abduction);
        ((TextView) findViewById(R.id.tv_park_name)).setText(potInfo.getPotName());
        ((TextView) findViewById(R.id.tv_distance)).setText(potInfo.getDistanceMsg());
        ((TextView) findViewById(R.id.tv_left)).setText("剩余车位" + potInfo.getLeft());
        // The button reuses onSpeechFinished, so a tap and the end of speech share one guard and
        // start at most one navigation.
        findViewById(R.id.btn_navi).setOnClickListener(v -> onSpeechFinished());
    }

    public void onSpeechFinished() {
        // Once one trigger has dismissed the dialog, a second trigger fails this check and does
        // nothing.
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
