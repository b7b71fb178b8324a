/*
 * Payment success screen: it shows the amount and payment method held in the static PayStaticBean,
 * plus the current local time. Leaving the screen takes one of two routes: after a WeChat flow it
 * opens CardMineActivityCF with payResult set to true and finishes, and otherwise it returns
 * RESULT_OK through the normal back handling. onDestroy clears the shared payment fields so a
 * later payment does not show these values.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.PayStaticBean;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import app.component.ActivityComponentImpl;
import app.presenter.PayOkPresenter;
import app.view.PayOkView;

import com.sysavex.tianshui.app.module.ActivityModule;

import app.util.MoneyFormatter;

/**
 * 支付成功
 */
public class PayOkActivity extends BaseActivity implements PayOkView {
    @Inject
    public PayOkPresenter presenter;
    @BindView(R.id.tv_time)
    public TextView mTvTime;
    @BindView(R.id.tv_jifen)
    public TextView mTvJifen;
    @BindView(R.id.ll_integ)
    public LinearLayout mLlInteg;
    @BindView(R.id.ll_rule)
    public LinearLayout mLlRule;
    @BindView(R.id.tv_content)
    public TextView mTvContent;

    /**
     * Set from the "formWX" extra; it picks the route that onBackPressed takes.
     */
    public boolean fromWeChat = false;

    @BindView(R.id.tv_money)
    public TextView mTvMoney;
    @BindView(R.id.tv_pay_type)
    public TextView mTvPayType;
    /**
     * Replaced in initUiAndListener by the value stored in PayStaticBean.
     */
    public String payType = "4";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initUiAndListener() {
        presenter.attachView(this);

        // The amount is prefixed with the yuan sign after MoneyFormatter has formatted it.
        mTvMoney.setText("¥" + MoneyFormatter.format(PayStaticBean.getMoney()));
        // Shows when this screen was opened, as local time, for example 2024-01-05 14:03:27.
        mTvTime.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        payType = PayStaticBean.getPayType();
        fromWeChat = getIntent().getBooleanExtra("formWX", false);
        // The card screens store the means by name, which shows as it is; the order screens store
        // one of these four codes.
        mTvPayType.setText(payType);
        // For example, the code "2" replaces the raw text with 微信, while any value outside the
        // four codes stays as the raw text set above.
        if ("1".equals(payType))
            mTvPayType.setText("支付宝");
        if ("2".equals(payType))
            mTvPayType.setText("微信");
        if ("25".equals(payType))
            mTvPayType.setText("云闪付");
        if ("5".equals(payType))
            mTvPayType.setText("余额");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_pay_ok;
    }

    @Override
    public void setupActivityComponent() {
        ActivityComponentImpl.builder()
                .appComponent(getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .injectPayOkActivity(this);
    }

    @OnClick({R.id.tv_activity_back, R.id.ll_back_park})
    public void onViewClicked(View view) {
        // Both the back arrow and the back-to-park row go through onBackPressed, so both follow
        // the WeChat check.
        switch (view.getId()) {
            case R.id.tv_activity_back:
                onBackPressed();
                break;
            case R.id.ll_back_park:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A WeChat return opens the card list with payResult instead of going back, and then
        // closes this screen.
        if (fromWeChat) {

            Intent intent = new Intent(this, CardMineActivityCF.class);
            intent.putExtra("payResult", true);
            startActivity(intent);
            finish();
        } else {
            // The result is set before super.onBackPressed finishes the activity, so the caller
            // receives RESULT_OK.
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The static fields are reset before super.onDestroy, so the next payment screen starts
        // with empty values.
        PayStaticBean.setPayType("");
        PayStaticBean.setMoney("");
        PayStaticBean.setCarNum("");
        PayStaticBean.setPayOrderId("");
        super.onDestroy();
    }

}
