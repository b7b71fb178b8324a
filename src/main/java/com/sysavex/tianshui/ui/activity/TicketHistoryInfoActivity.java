/*
 * Lists the detail entries of one invoice, read from the "data" extra, in a vertical list. Tapping
 * the title goes back.
 */
package com.sysavex.tianshui.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.QueryCustInvoiceHistoryListBean;
import com.sysavex.tianshui.ui.adapter.TicketHistoryInfoAdapter;

import java.util.ArrayList;

import injector.TicketHistoryInfoAdapterInjector;

/**
 * The orders one invoice ("data") covers.
 */
public class TicketHistoryInfoActivity extends BaseActivity {

    @Override
    public int getLayout() {
        return R.layout.activity_ticket_history_info;
    }

    @Override
    public void setupActivityComponent() {
    }

    @Override
    public void initUiAndListener() {
        findViewById(R.id.tv_title).setOnClickListener(v -> onBackPressed());
        // The extra is required: if it is missing, invoice is null and the setData call below
        // throws.
        QueryCustInvoiceHistoryListBean.DataBean invoice = getIntent().getParcelableExtra("data");
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the shared TicketHistoryInfoAdapterInjector.INSTANCE rather than an
        // object made for this screen.
        TicketHistoryInfoAdapter adapter = new TicketHistoryInfoAdapter(this, TicketHistoryInfoAdapterInjector.INSTANCE);
        rv.setAdapter(adapter);
        // The entries are copied into a new ArrayList before the adapter receives them.
        adapter.setData(new ArrayList<>(invoice.getCustInvoiceHisDetailDTOList()));
    }
}
