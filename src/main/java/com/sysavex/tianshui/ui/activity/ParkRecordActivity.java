/*
 * Shows the parking records of one car, whose plate and plate colour come from the intent. Records
 * are requested again on every onResume, so returning to this screen reloads the list. The
 * presenter answers through the ParkingRecordListView callbacks: a list fills the RecyclerView, an
 * empty result shows the spot dialog, hideEmpty dismisses it, an error shows a toast, and
 * clearList closes the screen.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.NormalActivity;
import com.sysavex.tianshui.bean.ParkingRecordResponse;

import app.adapter.ParkingRecordAdapter;
import app.component.ActivityComponentImpl;
import app.presenter.CarParkingRecordPresenter;
import app.view.ParkingRecordListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import com.sysavex.tianshui.app.module.ActivityModule;

import util.SpaceItemDecoration;

public class ParkRecordActivity extends NormalActivity implements ParkingRecordListView {
    @Inject
    public CarParkingRecordPresenter presenter;
    /**
     * carNum and carNumberColor are read from the intent in initUiAndListener and then passed to
     * every query.
     */
    public String carNum = "";
    public String carNumberColor = "";
    @BindView(R.id.tv_content)
    public TextView tv_content;
    @BindView(R.id.recycle)
    public RecyclerView mRecycle;
    public ParkingRecordAdapter recordAdapter;
    /**
     * Not used by showRecordList, which hands the presenter's list straight to the adapter.
     */
    private List<ParkingRecordResponse.DataEntity> mRecordList = new ArrayList<>();

    @Override
    public void setupActivityComponent() {
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getApplicationComponent())
                .build()
                .injectParkRecordActivity(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_park_reocrd3;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Querying here rather than once at creation means that records paid on another screen
        // show up when the user comes back.
        presenter.queryParkingRecords(carNum, carNumberColor);
    }

    @Override
    public void initUiAndListener() {
        carNum = getIntent().getStringExtra("carNum");
        carNumberColor = getIntent().getStringExtra("carNumberColor");
        // Attached before any onResume query so the presenter has a view to report to.
        presenter.attachView(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecycle.setLayoutManager(layoutManager);
        int sp = getResources().getDimensionPixelSize(R.dimen.space_cycleview);
        mRecycle.addItemDecoration(new SpaceItemDecoration(sp));
        // Turning nested scrolling off leaves the scrolling to a parent in the layout.
        mRecycle.setNestedScrollingEnabled(false);
    }


    @Override
    public void onDestroy() {
        // The presenter is detached before super.onDestroy so that no callback reaches the
        // activity while it is being torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showRecordList(List<ParkingRecordResponse.DataEntity> dataBeans) {
        // The hint stays hidden unless at least one record has an unpaid fee of zero or less; for
        // fees "3.5" and "0", the second record shows it. Each fee is parsed with
        // Double.parseDouble, which throws on text that is not a number.
        tv_content.setVisibility(View.GONE);
        for (ParkingRecordResponse.DataEntity dataEntity : dataBeans) {
            if (Double.parseDouble(dataEntity.getUnPayFee()) <= 0) {
                tv_content.setVisibility(View.VISIBLE);
                break;
            }
        }

        // A new adapter is created for each result, since each onResume delivers the full list
        // again.
        recordAdapter = new ParkingRecordAdapter(this, null);
        mRecycle.setAdapter(recordAdapter);
        recordAdapter.setRecords(dataBeans);
    }

    @Override
    public void showRecordEmpty() {
        showSpotDialog();
    }

    @Override
    public void onRecordsEnd() {

    }

    @Override
    public void showRecordError(String msg) {
        showToast(msg);
    }

    @Override
    public void clearList() {
        // The presenter's request to clear the list closes the screen instead.
        finish();
    }

    @Override
    public void hideEmpty() {
        dismissSpotDialog();
    }
}
