/*
 * Shows a list of coupons and, when opened with a scanned code, binds that code before listing.
 * The presenter is attached in initUiAndListener and detached in onDestroy, and it answers through
 * the CertificateView callbacks. Nearly every outcome, whether a bind success, a message or an
 * empty state, ends in another loadCertificates, so the list is refreshed from the presenter each
 * time.
 */
package com.sysavex.tianshui.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.CertificateMyBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CouponAdapter2;
import app.component.ActivityComponentImpl;
import app.presenter.CertificatePresenter;
import app.view.CertificateView;

/**
 * The user's coupons. A coupon code handed in as "barCode" (from the scan) is bound first.
 */
public class CertificateMyActivity extends BaseActivity implements CertificateView {

    public CertificatePresenter presenter;
    public CouponAdapter2 adapter;
    public RecyclerView rv;
    public View tvNo;

    @Override
    public int getLayout() {
        return R.layout.activity_certificate_my;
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
        findViewById(R.id.tv_title).setOnClickListener(v -> onBackPressed());
        tvNo = findViewById(R.id.tv_no);
        rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter's selection callback is a no-op here, so the list is display only.
        adapter = new CouponAdapter2(this, () -> {
        });
        rv.setAdapter(adapter);
        presenter.attachView(this);
        String barCode = getIntent().getStringExtra("barCode");
        // A non-empty barCode extra takes the bind path first; a null or empty one falls through
        // to a plain load.
        if (!TextUtils.isEmpty(barCode)) {
            presenter.rechargeByParkCard(barCode);
        } else {
            presenter.loadCertificates();
        }
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showCertificates(List<CertificateMyBean.DataEntity> list) {
        // The adapter gets its own copy, so later changes to the presenter's list do not alter
        // what is shown.
        adapter.setCoupons(new ArrayList<>(list));
        // Exactly one of the empty label and the list is visible at a time.
        tvNo.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        rv.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showCertificateEmpty() {
        presenter.loadCertificates();
    }

    @Override
    public void clearCertificates() {
        showToast("绑定成功");
        presenter.loadCertificates();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
        // Any message is toasted and then followed by a reload, so the list is refreshed even
        // after an error.
        presenter.loadCertificates();
    }

    @Override
    public void showEmpty() {
        showSpotDialog();
    }

    @Override
    public void hideEmpty() {
        dismissSpotDialog();
    }
}
