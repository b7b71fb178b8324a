/*
 * Lets the user pick one coupon for a parking payment and hands the choice back to the calling
 * activity as its result. On start it passes the caller's plNo, parkdura, parkingFee, carNumber,
 * carType and payType extras to the presenter. The coupons arrive through showCertificateList into
 * a CouponAdapter2 that tracks the selected index. Confirm returns the chosen coupon's fields, the
 * no-use button returns RESULT_OK with no extras, and the title bar finishes with the default
 * cancelled result.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.CertificateMyBean;

import java.util.List;

import app.adapter.CouponAdapter2;
import app.component.ActivityComponentImpl;
import app.presenter.ParkingPayPresenter;
import app.view.CertificateListView;

/**
 * 选择优惠券：结果交回 PayOrderActivity
 */
public class CouponPersonActivity extends BaseActivity implements CertificateListView, CouponAdapter2.CouponSelectListener {

    public ParkingPayPresenter presenter;
    public CouponAdapter2 adapter;
    public View llEmpty;

    @Override
    public int getLayout() {
        return R.layout.activity_coupon_person;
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
        RecyclerView rvCoupon = findViewById(R.id.rv_coupon);
        rvCoupon.setLayoutManager(new LinearLayoutManager(this));
        // The activity is its own selection listener, but onSelectionChanged does nothing, so the
        // choice is read only when confirm runs.
        adapter = new CouponAdapter2(this, this);
        rvCoupon.setAdapter(adapter);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> confirm());
        findViewById(R.id.tv_no_use).setOnClickListener(v -> {
            // An empty OK result lets the caller tell "use no coupon" apart from backing out,
            // which leaves RESULT_CANCELED.
            setResult(RESULT_OK, new Intent());
            finish();
        });
        presenter.attachView(this);
        Intent intent = getIntent();
        // Any extra the caller did not supply reaches the presenter as null.
        presenter.payParking(intent.getStringExtra("plNo"), intent.getStringExtra("parkdura"),
                intent.getStringExtra("parkingFee"), intent.getStringExtra("carNumber"),
                intent.getStringExtra("carType"), intent.getStringExtra("payType"));
    }

    private void confirm() {
        List<CertificateMyBean.DataEntity> coupons = adapter.getCoupons();
        // A selected index at or past the list size, including any index on an empty list, means
        // nothing usable is chosen.
        if (adapter.getSelectedIndex() >= coupons.size()) {
            showToast("请选择优惠券");
            return;
        }
        CertificateMyBean.DataEntity coupon = coupons.get(adapter.getSelectedIndex());
        Intent intent = new Intent();
        // The caller reads these keys; cardId carries the coupon's person id, not its card number.
        intent.putExtra("cardNo", coupon.getCardNo());
        intent.putExtra("cardId", coupon.getCouponPersonId());
        intent.putExtra("couponType", coupon.getCouponType());
        intent.putExtra("disValue", coupon.getDiscValue());
        intent.putExtra("name", coupon.getDiscValueAllName());
        intent.putExtra("money", coupon.getMoney());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showCertificateList(List<CertificateMyBean.DataEntity> list) {
        adapter.setCoupons(list);
        llEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onSelectionChanged() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
