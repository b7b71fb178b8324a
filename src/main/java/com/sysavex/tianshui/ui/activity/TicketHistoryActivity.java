/*
 * Lists the user's invoice history. The presenter is asked once at start and replies through
 * showInvoiceHistory, which fills the adapter and switches between the list and the empty label.
 * Tapping a row passes its position to openInvoice, which looks up the record in invoices and
 * opens the detail screen with it as the "data" extra.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.QueryCustInvoiceHistoryListBean;
import com.sysavex.tianshui.ui.adapter.TicketHistoryAdapter;

import java.util.ArrayList;

import app.component.ActivityComponentImpl;
import app.presenter.InvoiceHistoryPresenter;
import app.view.InvoiceHistoryView;

/**
 * The invoices asked for; a row opens its detail.
 */
public class TicketHistoryActivity extends BaseActivity implements InvoiceHistoryView {

    public InvoiceHistoryPresenter presenter;
    public TicketHistoryAdapter adapter;
    /**
     * Kept in step with the adapter's data, so positions reported by the adapter index the same
     * records.
     */
    public ArrayList<QueryCustInvoiceHistoryListBean.DataBean> invoices = new ArrayList<>();
    public RecyclerView rv;
    public View tvNo;

    @Override
    public int getLayout() {
        return R.layout.activity_ticket_history;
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
        adapter = new TicketHistoryAdapter(this, this::openInvoice);
        rv.setAdapter(adapter);
        presenter.attachView(this);
        presenter.loadInvoiceHistory();
    }

    private void openInvoice(int position) {
        Intent intent = new Intent(this, TicketHistoryDetialsActivity.class);
        // position must fall within invoices. The adapter was given a copy of this same list, so
        // the indices line up.
        intent.putExtra("data", invoices.get(position));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showInvoiceHistory(ArrayList<QueryCustInvoiceHistoryListBean.DataBean> list) {
        invoices = list;
        // The adapter gets its own copy, so later changes to the presenter's list do not reach it.
        adapter.setData(new ArrayList<>(list));
        // An empty list shows tv_no and hides the RecyclerView; a list with rows does the reverse.
        tvNo.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        rv.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void showLoading() {
        showSpotDialog();
    }

    @Override
    public void hideLoading() {
        dismissSpotDialog();
    }
}
