package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.NormalActivity;
import com.sysavex.tianshui.ui.fragment.Frg_ParkRecordBackForScan;
import com.sysavex.tianshui.ui.fragment.Frg_ParkRecordParkingForScan;

import java.util.ArrayList;

import app.adapter.FragmentListAdapter;

/**
 * Shows the parked and exited records for one scanned car as two tabs in a ViewPager2. The plate,
 * plate colour and organisation id are read from the intent, and both fragments are built with
 * them. Swiping is turned off, so pages change through the tabs, whose titles come from tabTitles
 * through a TabLayoutMediator. The examine button opens the car manager and closes this screen.
 */
public class ParkRecordForScanActivity extends NormalActivity {

    @BindView(R.id.main_tab)
    public TabLayout mMainTab;
    @BindView(R.id.main_viewpager)
    public ViewPager2 mMainViewpager;
    public ArrayList<String> tabTitles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public FragmentListAdapter pagerAdapter;
    public Frg_ParkRecordParkingForScan parkingFragment;
    public Frg_ParkRecordBackForScan backFragment;
    /**
     * The value 1 is replaced in initUiAndListener by the "index" extra, which defaults to 0.
     */
    public int initialIndex = 1;
    @BindView(R.id.ll_copy)
    public LinearLayoutCompat mLlCopy;
    @BindView(R.id.tv_title_right)
    public TextView mTvTitleRight;
    @BindView(R.id.tv_examine)
    public AppCompatTextView mTvExamine;

    /**
     * Defaults that remain when the matching intent extras are missing; carNum has no check, so it
     * takes whatever the extra holds, null included.
     */
    public String carNum = "";
    public String orgId = "";
    public String carNumberColor = "";

    @Override
    public void setupActivityComponent() {

    }

    @Override
    public int getLayout() {
        return R.layout.activity_park_record3;
    }

    @Override
    public void initUiAndListener() {
        mTvExamine.setOnClickListener(this::openCarManager);
        tabTitles.add(0, "在停缴费");
        tabTitles.add(1, "离场缴费");
        carNum = getIntent().getStringExtra("carNum");
        // A missing or empty colour extra leaves carNumberColor as "".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("carNumberColor"))) {
            carNumberColor = getIntent().getStringExtra("carNumberColor");
        }
        // orgId is only replaced when the extra is present, so an empty string extra is still
        // taken.
        if(getIntent().getStringExtra("orgId")!=null) {
            orgId = getIntent().getStringExtra("orgId");
        }
        parkingFragment = new Frg_ParkRecordParkingForScan(carNum, orgId, carNumberColor);
        backFragment = new Frg_ParkRecordBackForScan(carNum, orgId, carNumberColor);
        fragments.add(parkingFragment);
        fragments.add(backFragment);
        pagerAdapter = new FragmentListAdapter(this, fragments);
        // With two pages, a limit of 1 keeps the other page loaded too.
        mMainViewpager.setOffscreenPageLimit(1);
        mMainViewpager.setAdapter(pagerAdapter);
        // Swiping is off, so the page only changes through the tabs or setCurrentItem.
        mMainViewpager.setUserInputEnabled(false);

        initialIndex = getIntent().getIntExtra("index", 0);
        // The jump is made without animation before the mediator attaches, so the tabs start on
        // the page already showing.
        mMainViewpager.setCurrentItem(initialIndex, false);
        TabLayoutMediator mediator = new TabLayoutMediator(mMainTab, mMainViewpager, (tab, position) -> {
            setTabTitle(tab, position);
        });
        mediator.attach();
    }

    private void setTabTitle(TabLayout.Tab tab, int position) {
        // position matches the order of the fragments list, so 0 is the parked tab and 1 the
        // exited tab.
        tab.setText(tabTitles.get(position));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick(R.id.tv_title_right)
    public void onViewClicked() {

    }

    private void openCarManager(View v) {
        // The car manager is opened and this screen is finished, so Back from the car manager
        // skips it.
        startActivity(new Intent(this, CarManagerActivity.class));
        finish();
    }
}
