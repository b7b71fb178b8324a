/*
 * Shows one reviewed registration, passed as the serializable "data" extra: its kind, review
 * outcome, plate and creation time. Tapping the title goes back.
 */
package com.sysavex.tianshui.ui.activity;

import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.QueryTdCCustBusinessForPage;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The result of one reviewed registration ("data"), opened from RegisterInfoAdapter.
 */
public class RegisterShopOkActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_register_shop_ok;
    }

    @Override
    public void setupActivityComponent() {
    }

    @Override
    public void initUiAndListener() {
        findViewById(R.id.tv_title).setOnClickListener(v -> onBackPressed());
        // The extra is required: without it bean is null and the first getter throws. Business
        // type 4 is labelled as a shop certification and any other value as an owner
        // certification. Examine state 2 reads as approved and any other value as rejected.
        // createDate is read as epoch milliseconds.
        QueryTdCCustBusinessForPage.DataBean.DataListBean bean =
                (QueryTdCCustBusinessForPage.DataBean.DataListBean) getIntent().getSerializableExtra("data");
        ((TextView) findViewById(R.id.tv_type)).setText(bean.getBusinessType() == 4 ? "商户认证" : "业主认证");
        ((TextView) findViewById(R.id.tv_state)).setText(bean.getExamineState() == 2 ? "审核通过" : "审核驳回");
        ((TextView) findViewById(R.id.tv_car_num)).setText(bean.getBusinessCarNumber());
        ((TextView) findViewById(R.id.tv_time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(bean.getCreateDate())));
    }
}
