/*
 * Shows the bound vehicles and lets the user delete one or open CarAddActivity to add one. Two
 * presenters share the work: CardListPresenter loads the list into showCarList, and
 * CarBindPresenter removes a car, after which onCarsUpdated loads the list again. The list is
 * requested in onResume, so it also refreshes when the user comes back from adding a car.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.CarQueryResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.CarAdapter;
import app.component.ActivityComponentImpl;
import app.presenter.CarBindPresenter;
import app.presenter.CardListPresenter;
import app.view.CarBindView;
import app.view.CarBindView2;

/**
 * 车辆管理：已绑定车辆列表、删除、添加
 */
public class CarManagerActivity extends BaseActivity implements CarBindView, CarBindView2, CarAdapter.CarDeleteListener {

    public CarBindPresenter presenter;
    public CardListPresenter cardListPresenter;
    public CarAdapter adapter;
    /**
     * Mirrors the rows in the adapter, so a delete position from the adapter picks the same car
     * here.
     */
    public List<CarQueryResponse.DataBean> cars = new ArrayList<>();
    public View llEmpty;

    @Override
    public int getLayout() {
        return R.layout.activity_car_manager;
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
        llEmpty = findViewById(R.id.ll_empty);
        RecyclerView rvCar = findViewById(R.id.rv_car);
        rvCar.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarAdapter(this, this);
        rvCar.setAdapter(adapter);
        findViewById(R.id.btn_add).setOnClickListener(v ->
                startActivity(new Intent(this, CarAddActivity.class)));
        presenter.attachView(this);
        cardListPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The load runs on every resume rather than once in initUiAndListener, which is what
        // brings a newly added car into view. The empty string is passed through as it is.
        cardListPresenter.queryCars("");
    }

    @Override
    public void onDeleteClick(int position) {
        CarQueryResponse.DataBean car = cars.get(position);
        // Nothing is sent until the user confirms. The car then goes to bindCars with 2, where
        // CarAddActivity passes 1 when adding.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确定删除车辆" + car.getCarNumber() + "吗?")
                .setPositiveButton("确定", (dialog, which) -> presenter.bindCars(Collections.singletonList(car), "2"))
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void showCarList(List<CarQueryResponse.DataBean> list) {
        // The list is kept by reference, and an empty list shows the empty view instead of rows.
        cars = list;
        adapter.setData(list);
        llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clearList() {
        // A cleared load goes through the same path as an empty result.
        showCarList(new ArrayList<>());
    }

    @Override
    public void onCarsUpdated() {
        showToast("删除成功");
        cardListPresenter.queryCars("");
    }

    @Override
    public void onPhotoUploaded(String url) {
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    /**
     * Both presenters' loading callbacks use the same spot dialog.
     */
    @Override
    public void showEmpty() {
        showSpotDialog();
    }

    @Override
    public void hideEmpty() {
        dismissSpotDialog();
    }

    @Override
    public void showProgress() {
        showSpotDialog();
    }

    @Override
    public void hideProgress() {
        dismissSpotDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        cardListPresenter.detachView();
    }
}
