/*
 * Shows the parking record tabs (unpaid fees, exit payment, bills) in a ViewPager, each tab backed
 * by its own fragment. initUiAndListener builds the titles and fragments, and hands them to a
 * TabPagerAdapter. After a state restore, it reuses the bills fragment that the fragment manager
 * rebuilt. A page listener controls the title bar's right-hand button: the bills page decides
 * whether it is shown, and the other pages hide it. The "index" extra picks the starting tab.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.NormalActivity;
import com.sysavex.tianshui.ui.fragment.FrgParkRecordBack;
import com.sysavex.tianshui.ui.fragment.FrgParkRecordFinish;
import com.sysavex.tianshui.ui.fragment.FrgParkRecordParking;
import com.sysavex.tianshui.ui.widget.CustomScrollViewPager;

import java.util.ArrayList;

import app.adapter.TabPagerAdapter;
import app.component.ActivityComponentImpl;

import com.sysavex.tianshui.app.module.ActivityModule;

public class ParkRecordActivity2 extends NormalActivity {

    @BindView(R.id.main_tab)
    public TabLayout mMainTab;
    @BindView(R.id.main_viewpager)
    public CustomScrollViewPager mMainViewpager;
    @BindView(R.id.tv_title_right)
    public TextView mTvTitleRight;
    /**
     * Titles and fragments share positions 0 to 2, and the page listener below relies on position
     * 2 being the bills page.
     */
    public ArrayList<String> tabTitles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TabPagerAdapter pagerAdapter;
    public FrgParkRecordParking parkingFragment;
    /**
     * Together with parkingFragment and finishFragment, this is placed in the fragments list in
     * page order.
     */
    public FrgParkRecordBack backFragment;
    public FrgParkRecordFinish finishFragment;
    /**
     * Stays -1 unless the intent carries an "index" extra.
     */
    public int initialIndex = -1;


    @Override
    public void setupActivityComponent() {
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getApplicationComponent())
                .build()
                .injectParkRecordActivity2(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_park_record2;
    }

    @Override
    public void initUiAndListener() {
        tabTitles.add(0, "待缴车费");
        tabTitles.add(1, "离场缴费");
        tabTitles.add(2, "我的账单");
        parkingFragment = new FrgParkRecordParking();
        backFragment = new FrgParkRecordBack();
        // The bills fragment receives the title's right-hand view and the pager so it can control
        // them itself.
        finishFragment = new FrgParkRecordFinish(mTvTitleRight, mMainViewpager);
        // After a restore the pager shows the bills page the framework rebuilt, so that one is
        // kept (it takes the two views from this screen's layout).
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof FrgParkRecordFinish) {
                finishFragment = (FrgParkRecordFinish) restored;
            }
        }
        fragments.add(parkingFragment);
        fragments.add(backFragment);
        fragments.add(finishFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // The tab layout is linked to the pager before the adapter is set, and it follows the
        // adapter once it is attached.
        mMainTab.setupWithViewPager(mMainViewpager);
        // A limit of 2 with three pages keeps every page alive whichever tab is showing.
        mMainViewpager.setOffscreenPageLimit(2);
        mMainViewpager.setAdapter(pagerAdapter);
        mMainViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 2 is the bills page, whose fragment decides whether the right-hand
                // button is visible; for any other page, the button is hidden.
                if (position == 2) {
                    finishFragment.updateManageVisibility();
                } else {
                    mTvTitleRight.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initialIndex = getIntent().getIntExtra("index", -1);
        // Only 0 to 2 are accepted; anything else leaves the pager on its first page. An index of
        // 1 or 2 changes the page, so it also goes through the page listener above, and 2 lets the
        // bills fragment set up the button.
        if (initialIndex >= 0 && initialIndex <= 2)
            mMainViewpager.setCurrentItem(initialIndex);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
