/*
 * Lets the user pick the small-payment amount from a list loaded through LittleCashPresenter. The
 * amount currently in force arrives as the "pettyamount" intent extra. showPettyPayList turns the
 * presenter's data into PettyPayNum rows and marks the row whose code equals that amount. Picking
 * a row through the adapter's listener moves the selection mark and sends the new code to the
 * presenter with flag "1".
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sysavex.tianshui.R;
import app.component.ActivityComponentImpl;
import com.sysavex.tianshui.app.module.ActivityModule;
import app.adapter.PettyPlateAdapter;
import decoration.ItemDividerDecoration;
import app.presenter.LittleCashPresenter;
import app.view.PettyPayView;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.PettyPayAmountAndDescResponse;
import com.sysavex.tianshui.bean.PettyPayNum;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LittleCashPriceActivity extends BaseActivity implements PettyPayView, PettyPlateAdapter.OnPlateSelectListener {

    @Inject
    public LittleCashPresenter presenter;
    @BindView(2131298579)
    public RecyclerView mRecycle;

    @Inject
    public PettyPlateAdapter adapter;
    /**
     * Row the user picked last; it is null until onPlateSelected runs.
     */
    public PettyPayNum selectedNum;
    /**
     * Code of the amount currently in force, read from the intent. Rows whose code equals it start
     * out selected.
     */
    public String amount;

    private void onBackClicked(View view) {
        onBackPressed();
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
        findViewById(R.id.id_back).setOnClickListener(this::onBackClicked);
        presenter.attachView(this);
        presenter.queryPettyPayAmountList();
        // Null when the extra is absent. String.equals(null) returns false, so in that case no row
        // starts out selected.
        amount = getIntent().getStringExtra("pettyamount");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycle.setLayoutManager(manager);
        mRecycle.addItemDecoration(new ItemDividerDecoration(this, 1));
        mRecycle.setAdapter(adapter);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_little_cash_price;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showPettyPayList(List<PettyPayAmountAndDescResponse.DataBean> dataList) {
        List<PettyPayNum> list = new ArrayList<>();
        for (PettyPayAmountAndDescResponse.DataBean dataBean : dataList) {
            PettyPayNum num = new PettyPayNum();
            num.setPettyNumber(dataBean.getDesc());
            num.setPettyNum(dataBean.getCode());
            if (num.getPettyNum().equals(amount)) {
                num.setSelected(true);
            } else {
                num.setSelected(false);
            }
            list.add(num);
        }
        adapter.setPlates(list);
        adapter.setListener(this);
    }

    @Override
    public void showPettyPayDesc(String desc) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void setRefreshing(boolean refreshing) {

    }

    @Override
    public void clearList() {

    }

    @Override
    public void onPlateSelected(PettyPayNum plate) {
        selectedNum = plate;
        for(PettyPayNum num : adapter.plates) {
            if(num.getPettyNumber().equals(selectedNum.getPettyNumber())) {
                num.setSelected(true);
            } else {
                num.setSelected(false);
            }
        }
        adapter.notifyDataSetChanged();

        presenter.setPettyPay("1",plate.getPettyNum());

    }
}
