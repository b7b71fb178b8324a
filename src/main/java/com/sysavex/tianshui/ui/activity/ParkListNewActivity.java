/*
 * Lists parking lots around a point and shows a recommendation line above them. Two injected
 * presenters work side by side. ParkInfoPresenter returns the lots to showParkInfo, which hands
 * them to the adapter, and FreeParkingSpacePresenter returns a message to locationMessage. The
 * search point (latitude, longitude) drives both queries, while the user's own position
 * (locLatitude, locLongitude) goes to the adapter and is the start of navigation. Tapping a row's
 * more action opens ParkInfoActivity for that lot.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.FreeParkingSpace;
import com.sysavex.tianshui.bean.ParkInfoResponse;
import com.sysavex.tianshui.bean.PotInfo;
import com.sysavex.tianshui.ui.dialog.MapSelectDialog;

import java.util.List;

import app.adapter.ParkInfoAdapter;
import app.component.ActivityComponentImpl;
import app.presenter.FreeParkingSpacePresenter;
import app.presenter.ParkInfoPresenter;
import app.view.ParkInfoView;
import app.view.ParkingSpaceMapView;

/**
 * 附近停车场列表
 */
public class ParkListNewActivity extends BaseActivity implements ParkInfoView, ParkingSpaceMapView {

    public FreeParkingSpacePresenter presenter;
    public ParkInfoPresenter parkInfoPresenter;
    public ParkInfoAdapter adapter;
    public TextView tvRecommend;
    public double latitude;
    public double longitude;
    /**
     * The user's position, kept apart from the search point above so navigation starts from the
     * user even when the list is centred elsewhere.
     */
    public double locLatitude;
    public double locLongitude;

    @Override
    public int getLayout() {
        return R.layout.activity_park_list_new;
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
        tvRecommend = findViewById(R.id.tv_recommend);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        locLatitude = getIntent().getDoubleExtra("locLatitude", 0);
        locLongitude = getIntent().getDoubleExtra("locLongitude", 0);

        RecyclerView rvPark = findViewById(R.id.rv_park);
        rvPark.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ParkInfoAdapter(this);
        adapter.setMoreListener(this::openParkInfo);
        // The lot's coordinates arrive as strings and are parsed here; a null or non-numeric value
        // makes parseDouble throw.
        adapter.setNaviListener(park -> MapSelectDialog.navigate(this, locLatitude, locLongitude,
                Double.parseDouble(park.getLatitude()), Double.parseDouble(park.getLongitude()), park.getName()));
        rvPark.setAdapter(adapter);

        presenter.attachView(this);
        parkInfoPresenter.attachView(this);
        // Called with an empty park code, unlike ParkInfoActivity, which passes one; coordinates
        // go as strings such as "34.58".
        parkInfoPresenter.queryParkInfo("", String.valueOf(latitude), String.valueOf(longitude));
        // Longitude is passed before latitude here, the reverse of the call above; keep this order
        // unless the signature changes.
        presenter.queryFreeParkingSpace("", "", String.valueOf(longitude), String.valueOf(latitude), "");
    }

    /**
     * Copies the fields ParkInfoActivity reads into a PotInfo and passes the user's position under
     * the locLat and locLng keys it expects. Latitude and longitude are parsed with the same
     * string rule as navigation.
     */
    private void openParkInfo(ParkInfoResponse.DataBean park) {
        PotInfo potInfo = new PotInfo();
        potInfo.setPotCode(park.getParkCode());
        potInfo.setPotName(park.getName());
        potInfo.setAddress(park.getAddress());
        potInfo.setLat(Double.parseDouble(park.getLatitude()));
        potInfo.setLng(Double.parseDouble(park.getLongitude()));
        potInfo.setType(park.getType());
        Intent intent = new Intent(this, ParkInfoActivity.class);
        intent.putExtra("potInfo", potInfo);
        intent.putExtra("parkCode", park.getParkCode());
        intent.putExtra("locLat", locLatitude);
        intent.putExtra("locLng", locLongitude);
        startActivity(intent);
    }

    @Override
    public void showParkInfo(List<ParkInfoResponse.DataBean> list) {
        if (list == null || list.isEmpty()) {
            showToast("附近暂无车场");
            return;
        }
        adapter.updateData(list, locLatitude, locLongitude);
    }

    @Override
    public void showParkInfoError(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void locationMessage(FreeParkingSpace.DataBean dataBean) {
        tvRecommend.setText(dataBean.getMsgContent());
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
        parkInfoPresenter.detachView();
    }
}
