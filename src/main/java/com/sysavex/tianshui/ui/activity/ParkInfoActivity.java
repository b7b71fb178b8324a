/*
 * Shows one parking lot's details and offers navigation to it. The caller passes a PotInfo, the
 * user's position and a park code in the intent. The name and address are shown from PotInfo at
 * once. Then the injected presenter queries the server and calls showParkInfo, which overwrites
 * them with the first result and adds free berths and the fee rule. The presenter is attached in
 * initUiAndListener and detached in onDestroy.
 */
package com.sysavex.tianshui.ui.activity;

import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.ParkInfoResponse;
import com.sysavex.tianshui.bean.PotInfo;
import com.sysavex.tianshui.ui.dialog.MapSelectDialog;

import java.util.List;

import app.component.ActivityComponentImpl;
import app.presenter.ParkInfoPresenter;
import app.view.ParkInfoView;

/**
 * 停车场详情
 */
public class ParkInfoActivity extends BaseActivity implements ParkInfoView {

    public ParkInfoPresenter presenter;
    public PotInfo potInfo;
    public double locLat;
    public double locLng;

    @Override
    public int getLayout() {
        return R.layout.activity_park_info;
    }

    @Override
    public void setupActivityComponent() {
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    public void initUiAndListener() {
        findViewById(R.id.tv_title).setOnClickListener(v -> finish());
        // potInfo is required: its name and address are read on the next lines, and it alone
        // supplies the navigation destination.
        potInfo = (PotInfo) getIntent().getSerializableExtra("potInfo");
        // A missing location extra reads as 0, which is then also sent to the server as "0.0".
        locLat = getIntent().getDoubleExtra("locLat", 0);
        locLng = getIntent().getDoubleExtra("locLng", 0);
        ((TextView) findViewById(R.id.tv_park_name)).setText(potInfo.getPotName());
        ((TextView) findViewById(R.id.tv_park_address)).setText(potInfo.getAddress());
        findViewById(R.id.btn_navi).setOnClickListener(v -> MapSelectDialog.navigate(this, locLat, locLng,
                potInfo.getLat(), potInfo.getLng(), potInfo.getPotName()));
        presenter.attachView(this);
        presenter.queryParkInfo(getIntent().getStringExtra("parkCode"), String.valueOf(locLat), String.valueOf(locLng));
    }

    @Override
    public void showParkInfo(List<ParkInfoResponse.DataBean> list) {
        // On a null or empty answer the values taken from the intent stay on screen.
        if (list == null || list.isEmpty()) {
            showToast("暂无该停车场信息");
            return;
        }
        // Only the first entry is shown; for example, idleberths 12 and totalberths 50 display as
        // "12/50".
        ParkInfoResponse.DataBean park = list.get(0);
        ((TextView) findViewById(R.id.tv_park_name)).setText(park.getName());
        ((TextView) findViewById(R.id.tv_park_address)).setText(park.getAddress());
        ((TextView) findViewById(R.id.tv_park_left)).setText(park.getIdleberths() + "/" + park.getTotalberths());
        ((TextView) findViewById(R.id.tv_park_rule)).setText(park.getRule());
    }

    @Override
    public void showParkInfoError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void showLoading() {
        showSpotDialog();
    }

    @Override
    public void hideLoading() {
        dismissSpotDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
