/*
 * Shows two card lists as tabs, with both fragments in a ViewPager2 whose swiping is turned off,
 * so only the tabs switch pages. initUiAndListener fills titles and fragments in matching order,
 * sets the adapter, and then attaches a TabLayoutMediator that names each tab from titles by page
 * position.
 */
package com.sysavex.tianshui.ui.activity;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.ui.fragment.CardInfoNowFragment;
import com.sysavex.tianshui.ui.fragment.CardInfoOldFragment;

import java.util.ArrayList;

import app.adapter.FragmentListAdapter;

public class CardMineActivityCF extends BaseActivity {

    @BindView(R.id.main_tab)
    public TabLayout mMainTab;
    @BindView(R.id.main_viewpager)
    public ViewPager2 mMainViewpager;

    public ArrayList<String> titles = new ArrayList<>();
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public CardInfoNowFragment nowFragment;
    public CardInfoOldFragment oldFragment;
    public FragmentListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_card_mine_cf;
    }

    @Override
    public void setupActivityComponent() {

    }

    @Override
    public void initUiAndListener() {
        findViewById(2131300184).setOnClickListener(this::onBackClicked);
        // The indices here must match the order of the fragments added below; tab 0 gets the first
        // title and page 0 shows nowFragment.
        titles.add(0, "区域卡");
        titles.add(1, "商户卡");
        nowFragment = new CardInfoNowFragment();
        oldFragment = new CardInfoOldFragment();
        fragments.add(nowFragment);
        fragments.add(oldFragment);
        adapter = new FragmentListAdapter(this, fragments);
        // With two pages, an offscreen limit of 1 keeps the other page alive, so both fragments
        // stay created while switching tabs.
        mMainViewpager.setOffscreenPageLimit(1);
        mMainViewpager.setAdapter(adapter);
        //禁止滑动
        mMainViewpager.setUserInputEnabled(false);
        // This must follow setAdapter, because TabLayoutMediator.attach throws if the ViewPager2
        // has no adapter yet.
        new TabLayoutMediator(mMainTab, mMainViewpager, this::bindTabTitle).attach();
    }

    private void bindTabTitle(TabLayout.Tab tab, int index) {
        // index is the page position, 0 or 1 here, so it always falls within titles.
        tab.setText(titles.get(index));
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
