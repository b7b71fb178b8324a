/*
 * Lists the given car parks in rv_park through ParkNaviAdapter, which also receives the user's
 * position. Tapping a park closes the dialog and routes from that position to the park through
 * MapSelectDialog.navigate, so the map app chosen earlier, or the in-app navigation, does the
 * guiding.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.PotInfo;

import java.util.List;

import app.adapter.ParkNaviAdapter;

/**
 * The nearest car parks to choose a navigation destination from; choosing one starts guiding there
 * from the user's position.
 */
public class SelectParkForNaviDialog extends Dialog {
    public Activity activity;
    /**
     * Start point of every route from this list, with lng.
     */
    public double lat;
    public double lng;
    public List<PotInfo> pots;

    public SelectParkForNaviDialog(Activity activity, double lat, double lng, List<PotInfo> pots) {
        super(activity, R.style.MyDialog);
        this.activity = activity;
        this.lat = lat;
        this.lng = lng;
        this.pots = pots;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_park_for_navi);
        RecyclerView recyclerView = findViewById(R.id.rv_park);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter hands back the tapped PotInfo itself, so no position lookup into pots is
        // needed.
        ParkNaviAdapter adapter = new ParkNaviAdapter(activity, pot -> {
            dismiss();
            MapSelectDialog.navigate(activity, lat, lng, pot.getLat(), pot.getLng(), pot.getPotName());
        });
        recyclerView.setAdapter(adapter);
        // The position given here is the same start point that navigation uses.
        adapter.setData(pots, lat, lng);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
