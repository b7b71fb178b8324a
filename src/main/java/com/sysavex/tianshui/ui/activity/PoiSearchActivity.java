/*
 * Searches parking lots by name and shows the user's saved picks when the box is empty. Text
 * changes decide the source: blank input asks PoiPresenter for the history, and anything else asks
 * ParkingLotPresenter for matching lots. Both answers land in the same injected adapter through
 * showPois with a mode flag. Picking an entry saves it and returns it to the caller.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.PoiBean;

import java.util.List;

import app.adapter.PoiAdapter;
import app.component.ActivityComponentImpl;
import app.presenter.ParkingLotPresenter;
import app.presenter.PoiPresenter;
import app.view.ParkingLotView;
import app.view.PoiListView;

/**
 * 搜索停车场：输入为空时显示搜索历史
 */
public class PoiSearchActivity extends BaseActivity implements ParkingLotView, PoiListView, TextWatcher,
        PoiAdapter.PoiSelectListener, PoiAdapter.ClearHistoryListener {

    public ParkingLotPresenter parkingLotPresenter;
    public PoiPresenter poiPresenter;
    /**
     * Injected rather than created here, so it must be in place before initUiAndListener sets its
     * listeners.
     */
    public PoiAdapter adapter;
    public RecyclerView rvPoi;

    @Override
    public int getLayout() {
        return R.layout.activity_poi_search;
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
        rvPoi = findViewById(R.id.rv_poi);
        rvPoi.setLayoutManager(new LinearLayoutManager(this));
        adapter.setPoiSelectListener(this);
        adapter.setClearHistoryListener(this);
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(this);
        parkingLotPresenter.attachView(this);
        poiPresenter.attachView(this);
        // Shows history on open, before anything is typed.
        poiPresenter.loadPois();
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Spaces alone count as empty, so "  " shows history. Otherwise the trimmed text, for
        // example " Gate A " as "Gate A", is sent as a query on every edit.
        if (TextUtils.isEmpty(s.toString().trim())) {
            poiPresenter.loadPois();
        } else {
            parkingLotPresenter.queryParkingLotsByName(s.toString().trim());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void showPoiList(List<PoiBean> list) {
        showPois(true, list);
    }

    @Override
    public void showParkingLots(List<PoiBean> list) {
        showPois(false, list);
    }

    /**
     * The mode is set before re-attaching the adapter and loading rows, so every row is bound
     * under the mode just chosen.
     */
    private void showPois(boolean history, List<PoiBean> list) {
        adapter.setHistoryMode(history);
        rvPoi.setAdapter(adapter);
        adapter.setPois(list);
    }

    @Override
    public void onPoiSelected(PoiBean p) {
        // savePoi runs before the result is set and the screen closes; the pick goes back as the
        // "poi" extra with RESULT_OK.
        parkingLotPresenter.savePoi(p);
        Intent intent = new Intent();
        intent.putExtra("poi", p);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onClearHistory() {
        poiPresenter.clearAll();
    }

    @Override
    public void hideLoading() {
        dismissSpotDialog();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        parkingLotPresenter.detachView();
        poiPresenter.detachView();
    }
}
