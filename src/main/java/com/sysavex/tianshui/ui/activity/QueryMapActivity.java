/*
 * Searches around the user for one kind of place named by the queryStr extra and shows the hits
 * both on a Baidu map and in a list. The presenter answers query with a centre point and the hits.
 * showLocations moves the map there, drops a marker per hit using the icon resource from the
 * ImageId extra, and fills a fresh RouteResultAdapter built with that centre. The MapView gets the
 * activity's resume, pause and destroy calls, as the Baidu map SDK requires.
 */
package com.sysavex.tianshui.ui.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.LocationInfo;

import java.util.List;

import app.adapter.RouteResultAdapter;
import app.component.ActivityComponentImpl;
import app.presenter.QueryMapPresenter;
import app.view.QueryMapView;

/**
 * 周边查询（加油站、公交车）
 */
public class QueryMapActivity extends BaseActivity implements QueryMapView {

    public QueryMapPresenter presenter;
    public MapView mapView;
    public RecyclerView rvLocation;
    /**
     * Drawable resource for the markers; it is 0 when the ImageId extra is missing.
     */
    public int imageId;

    @Override
    public int getLayout() {
        return R.layout.activity_query_map;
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
        // The same string is both the title and the search term, so the caller's text is shown as
        // it is.
        String queryStr = getIntent().getStringExtra("queryStr");
        imageId = getIntent().getIntExtra("ImageId", 0);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(queryStr);
        tvTitle.setOnClickListener(v -> finish());
        mapView = findViewById(R.id.map_view);
        rvLocation = findViewById(R.id.rv_location);
        rvLocation.setLayoutManager(new LinearLayoutManager(this));
        presenter.attachView(this);
        presenter.query(queryStr);
    }

    @Override
    public void showLocations(double lat, double lng, List<LocationInfo> list) {
        // On an empty answer the map and list are left as they were.
        if (list == null || list.isEmpty()) {
            showToast("附近暂无结果");
            return;
        }
        BaiduMap baiduMap = mapView.getMap();
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder()
                .target(new LatLng(lat, lng)).build()));
        for (LocationInfo info : list) {
            baiduMap.addOverlay(new MarkerOptions()
                    .position(new LatLng(info.getLatitude(), info.getLonTitude()))
                    .icon(BitmapDescriptorFactory.fromResource(imageId)));
        }
        // A new adapter is made for each answer because the centre point is fixed at construction.
        RouteResultAdapter adapter = new RouteResultAdapter(this, lat, lng);
        rvLocation.setAdapter(adapter);
        adapter.setLocations(list);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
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
    public void onResume() {
        super.onResume();
        // Forwarded after super so the map resumes drawing with the activity; onPause and
        // onDestroy mirror it.
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        mapView.onDestroy();
    }
}
