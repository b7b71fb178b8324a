/*
 * Shows whether small payments without a password are on, the amount they apply below, and a row
 * that opens LittleCashPriceActivity to change that amount. Each onStart asks the presenter for
 * the status and the limit. The limit comes back through showPettyPayDesc and the status through
 * setRefreshing. Toggling the switch sends "1" or "0" with the current price, and the reset row is
 * visible only while the switch is on.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sysavex.tianshui.R;
import app.component.ActivityComponentImpl;
import com.sysavex.tianshui.app.module.ActivityModule;
import app.presenter.LittleCashPresenter;
import app.view.PettyPayView;
import app.util.MoneyFormatter;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.PettyPayAmountAndDescResponse;

import java.util.List;

import javax.inject.Inject;

public class LittleCashWithoutPwdActivity extends BaseActivity implements PettyPayView {

    @Inject
    public LittleCashPresenter presenter;
    @BindView(R.id.sw_little_cash)
    public Switch sw_little_cash;
    @BindView(R.id.tv_pay_price)
    public TextView tv_pay_price;
    @BindView(R.id.tv_pay_info)
    public TextView tv_pay_info;
    @BindView(R.id.rl_reset_pay_pwd)
    public RelativeLayout rl_reset_pay_pwd;

    /**
     * Limit last received from showPettyPayDesc. It is passed to setPettyPay and to the price
     * screen as the "pettyamount" extra, and is null until the first limit arrives.
     */
    public String price;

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

        sw_little_cash.setSaveEnabled(false); // its state comes from the server (onStart), not from a restore
        sw_little_cash.setOnCheckedChangeListener((compoundButton, isChecked) -> {
             onSwitchChanged(compoundButton, isChecked);
        });
        findViewById(R.id.ll_rule).setOnClickListener(view -> onRuleClicked(view));

    }

    @Override
    public int getLayout() {
        return R.layout.activity_little_cash_without_pwd;
    }

    /**
     * Runs each time the screen becomes visible again, so a limit changed in
     * LittleCashPriceActivity is fetched anew.
     */
    @Override
    public void onStart() {
        super.onStart();
        presenter.queryPettyPayStatus();
        presenter.queryPettyPayLimit();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showPettyPayList(List<PettyPayAmountAndDescResponse.DataBean> dataList) {

    }

    @Override
    public void showPettyPayDesc(String desc) {
        // The raw desc is kept for requests; only the two labels use the MoneyFormatter result.
        price = desc;
        tv_pay_price.setText(MoneyFormatter.formatMoney(desc) + "元/笔");
        tv_pay_info.setText("付款金额小于" + MoneyFormatter.formatMoney(desc)+"元/笔时，无需输入支付密码");
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * In this screen the on/off status arrives through setRefreshing. The change listener is off
     * while setChecked shows it, so only the user's own switch sends setPettyPay.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        sw_little_cash.setOnCheckedChangeListener(null);
        sw_little_cash.setChecked(refreshing);
        sw_little_cash.setOnCheckedChangeListener(this::onSwitchChanged);

        if(refreshing) {
            rl_reset_pay_pwd.setVisibility(View.VISIBLE);
        }else {
            rl_reset_pay_pwd.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the new state together with the current price, which is still null if no limit has
     * arrived yet.
     */
    private void onSwitchChanged(CompoundButton compoundButton, boolean isChecked) {
        if(isChecked) {
            presenter.setPettyPay("1",price);
            rl_reset_pay_pwd.setVisibility(View.VISIBLE);
        }else {
            presenter.setPettyPay("0",price);
            rl_reset_pay_pwd.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearList() {

    }

    /**
     * Opens the amount screen with the current limit, so that amount's row starts out selected
     * there.
     */
    @OnClick(R.id.rl_reset_pay_pwd)
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.rl_reset_pay_pwd:
                Intent intent = new Intent(this, LittleCashPriceActivity.class);
                intent.putExtra("pettyamount", price);
                startActivity(intent);
                break;
        }
    }

    /**
     * Passes the string resource id, not the text, as the "rule" extra.
     */
    private void onRuleClicked(View view) {
        Intent intent = new Intent(this, UserRuleActivity.class);
        intent.putExtra("rule", R.string.rule_mianmi);
        startActivity(intent);
    }
}
