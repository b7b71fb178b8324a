/*
 * Lets the user pick a park, either from a full list sorted by pinyin or from keyword search
 * results, and returns it to the caller as the activity result. initUiAndListener reads the card
 * extras, wires the views and asks the presenter for the park list. The presenter answers through
 * onParkSelected, which builds the sorted list and its adapter. Typing in the search box calls
 * presenter.searchParks, whose answer comes back through onParkRemoved to fill the search list.
 * Any tap on a park, from either list, ends in returnPickedCity; the presenter is attached in
 * initUiAndListener and detached in onDestroy.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.City;
import com.sysavex.tianshui.bean.ParkListForVipCardBean;
import com.sysavex.tianshui.ui.view.SideLetterBar;

import app.adapter.CitySearchAdapter;
import cityadapter.CityListAdapter;
import app.component.ActivityComponentImpl;
import app.presenter.ParkPickerPresenter;
import app.view.ParkCardSelectView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import com.sysavex.tianshui.app.module.ActivityModule;

import util.PinyinHelper;

public class ParkPickerActivityCF extends BaseActivity implements View.OnClickListener, ParkCardSelectView {

    /**
     * Main list, filled once the presenter delivers the park list; the side letter bar scrolls it.
     */
    public ListView allCityList;
    /**
     * Null until buildCityLists runs, so a letter tap before the list has loaded reaches
     * scrollToLetter with no adapter.
     */
    public CityListAdapter cityAdapter;
    public CitySearchAdapter searchAdapter;
    public ViewGroup emptyView;
    /**
     * Every park from the loaded list, each with its pinyin; buildCityLists appends to it and
     * reorders a copy.
     */
    public List<City> allCities = new ArrayList<>();
    /**
     * Hot parks, stored with an empty pinyin so they never match the pinyin sort and only reach
     * the adapter as its separate hot list.
     */
    public List<City> hotCities = new ArrayList<>();
    /**
     * Results for the latest keyword only; onParkRemoved and the clear button both replace it with
     * a new list.
     */
    public List<City> searchCities = new ArrayList<>();
    public TextView backView;
    public EditText searchEdit;
    public ImageView clearButton;
    public ListView searchResultList;
    public SideLetterBar sideLetterBar;
    @Inject
    public ParkPickerPresenter presenter;
    @BindView(R.id.tv_nbr)
    public TextView tv_nbr;
    /**
     * Read from the "maxNbr" extra (0 when absent) and only shown in tv_nbr.
     */
    public int maxNbr = 0;
    /**
     * cardNo and areaCardType come from the intent and are passed unchanged to both the load and
     * the search requests.
     */
    public String cardNo = "";
    public String areaCardType = "";

    @Override
    public void initUiAndListener() {
        // Attached before loadParkList so the presenter has a view to deliver onParkSelected to.
        presenter.attachView(this);
        areaCardType = getIntent().getStringExtra("areaCardType");
        maxNbr = getIntent().getIntExtra("maxNbr", 0);
        cardNo = getIntent().getStringExtra("cardNo");
        tv_nbr.setText(String.valueOf(maxNbr));
        initViews();
        presenter.loadParkList(areaCardType, cardNo);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_park_pick_list_cf;
    }

    @Override
    public void setupActivityComponent() {
        ActivityComponentImpl.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(getApplicationComponent())
                .build()
                .injectParkPickerActivityCF(this);
    }

    public final void initViews() {
        backView = findViewById(R.id.tv_activity_back);
        backView.setOnClickListener(this::onBackClicked);

        allCityList = findViewById(R.id.listview_all_city);
        TextView overlayTextView = findViewById(R.id.tv_letter_overlay);
        sideLetterBar = findViewById(R.id.side_letter_bar);
        sideLetterBar.setOverlay(overlayTextView);
        // Each letter the side bar reports is turned into a jump in the main list.
        sideLetterBar.setOnLetterChangedListener(letter -> scrollToLetter(letter));

        searchEdit = findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // This only runs after a text change, so clearButton, emptyView and searchResultList,
            // which are looked up further down in initViews, are assigned by then.
            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString();
                // An empty box hides the clear button, the empty hint and the result list, leaving
                // the main list in view.
                if (TextUtils.isEmpty(keyword)) {
                    clearButton.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                    searchResultList.setVisibility(View.GONE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    searchResultList.setVisibility(View.VISIBLE);
                    //搜索
                    searchAdapter = new CitySearchAdapter(ParkPickerActivityCF.this, new ArrayList<City>());
                    searchResultList.setAdapter(searchAdapter);
                    presenter.searchParks(keyword, areaCardType, ParkPickerActivityCF.this.cardNo);
                }
            }
        });
        emptyView = findViewById(R.id.empty_view);
        searchResultList = findViewById(R.id.listview_search_result);
        searchResultList.setOnItemClickListener((parent, view, position, id) -> onSearchResultClick(parent, view, position, id));

        clearButton = findViewById(R.id.iv_search_clear);
        clearButton.setOnClickListener(this);
    }

    private void onCitySelected(City city) {
        returnPickedCity(city);
    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    /**
     * 滚动到指定首字母
     */
    private void scrollToLetter(String letter) {
        try {
            // The adapter maps a letter to a row index; if cityAdapter is still null, the
            // exception is caught and printed and the list does not move.
            int position = cityAdapter.getPositionForLetter(letter);
            allCityList.setSelection(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSearchResultClick(AdapterView<?> parent, View view, int position,
                                     long id) {
        // position indexes searchAdapter, the adapter currently set on searchResultList.
        City city = searchAdapter.getItem(position);
        returnPickedCity(city);
    }

    /**
     * 返回选择的城市
     * @param city
     */
    public final void returnPickedCity(City city) {
        // The caller reads the park from the "picked_city" extra when it gets RESULT_OK; finish
        // closes the picker right after.
        Intent data = new Intent();
        data.putExtra("picked_city", city);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onClick(View view) {
        // Only the clear button registers this activity as its click listener.
        if (view.getId() == R.id.iv_search_clear) {
            // Clearing the text also fires afterTextChanged with an empty string, which hides the
            // same three views.
            searchEdit.setText("");
            clearButton.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
            searchResultList.setVisibility(View.GONE);
            // onParkRemoved refills searchCities for each keyword; clearing empties it here too.
            searchCities = new ArrayList<>();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching lets the presenter drop its reference to this activity once it is destroyed.
        presenter.detachView();
    }

    @Override
    public void onParkSelected(ParkListForVipCardBean.DataBean parsData) {
        // Called by the presenter with the full park list requested in initUiAndListener.
        buildCityLists(parsData);
    }

    /**
     * Builds the park list in pinyin order. The pinyin strings are sorted with the Chinese
     * collator, and then, for each distinct sorted entry, the parks with that exact pinyin are
     * appended.
     * For example, parks with pinyin "zhongxin" and "anning" end up in the order anning, zhongxin.
     * The nested loop takes time proportional to the square of the park count.
     */
    public final void buildCityLists(ParkListForVipCardBean.DataBean parsData) {
        // pinyins[i] stays paired with the park at index i only until the sort below.
        int count = parsData.getParkList().size();
        //获取汉字对应的拼音
        String[] pinyins = new String[count];

        for (int i = 0; i < parsData.getParkList().size(); i++) {
            //汉字构建拼音
            pinyins[i] = PinyinHelper.getPinyin(parsData.getParkList().get(i).getPlName());
            allCities.add(new City(parsData.getParkList().get(i).getPlName(), pinyins[i], parsData.getParkList().get(i).getPlNo(), parsData.getParkList().get(i).getOrgId()));
        }
        for (int i = 0; i < parsData.getHotParkList().size(); i++) {
            hotCities.add(new City(parsData.getHotParkList().get(i).getPlName(), "", parsData.getHotParkList().get(i).getPlNo(), parsData.getHotParkList().get(i).getOrgId()));
        }
        List<City> sortedCities = new ArrayList<>();
        // The Chinese collator orders the pinyin strings, for example "anning" before "zhongxin",
        // and equal strings end up next to each other, which the skip below relies on.
        Arrays.sort(pinyins, Collator.getInstance(Locale.CHINA));
        for (int j = 0; j < count; j++) {
            String pinyin = pinyins[j];
            // A pinyin shared by several parks has already added all of them.
            if (j > 0 && pinyin.equals(pinyins[j - 1])) continue;
            for (int i = 0; i < allCities.size(); i++) {
                if (allCities.get(i).getPinyin().equals(pinyin)) {
                    sortedCities.add(allCities.get(i));
                }
            }
        }
        // The adapter gets the pinyin-sorted parks and the hot parks as two separate lists.
        cityAdapter = new CityListAdapter(this,
                sortedCities, hotCities);
        cityAdapter.setOnCityClickListener(city -> onCitySelected(city));
        allCityList.setAdapter(cityAdapter);
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onParkRemoved(ParkListForVipCardBean.DataBean datas) {
        // The parks returned for the current keyword replace those of the earlier keyword.
        searchCities = new ArrayList<>();
        for (int i = 0; i < datas.getParkList().size(); i++) {
            searchCities.add(new City(datas.getParkList().get(i).getPlName(), "", datas.getParkList().get(i).getPlNo(), datas.getParkList().get(i).getOrgId()));
        }
        // With no matches, the empty hint is shown and the empty adapter from afterTextChanged
        // stays in place.
        if (searchCities == null || searchCities.size() == 0) {  //显示无搜索结果
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            searchAdapter = new CitySearchAdapter(this, searchCities);
            searchResultList.setAdapter(searchAdapter);
        }
    }
}
