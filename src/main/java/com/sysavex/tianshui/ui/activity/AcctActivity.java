/*
 * Lists the user's payment accounts and lets a tap switch an account's no-password payment on or
 * off. AcctPresenter loads the list into AccountAdapter through showAccountList. After a change is
 * saved, onSecretAccountSaved queries again, so the rows show the server's new state. The
 * presenter is attached before the first query and detached in onDestroy.
 */
package com.sysavex.tianshui.ui.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.app.module.ActivityModule;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.AcctNoSecretBean;

import java.util.List;

import app.adapter.AccountAdapter;
import app.component.ActivityComponentImpl;
import app.presenter.AcctPresenter;
import app.view.SecretAccountView;

/**
 * 钱包：支付账户及无感支付开通状态
 */
public class AcctActivity extends BaseActivity implements SecretAccountView, AccountAdapter.OnAccountSelectListener {

    public AcctPresenter presenter;
    public AccountAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.activity_acct;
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
        RecyclerView rvAcct = findViewById(R.id.rv_acct);
        rvAcct.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AccountAdapter(this, this);
        rvAcct.setAdapter(adapter);
        presenter.attachView(this);
        // The query runs after attachView, so its result has a view to reach.
        presenter.queryAccounts();
    }

    @Override
    public void onAccountSelected(AcctNoSecretBean.DataEntity account) {
        // Sends the opposite of the current state: an isOpen of 1 sends false, and any other
        // value, such as 0, sends true.
        presenter.setAccountOpen(account.getAcctType(), account.getIsOpen() != 1);
    }

    @Override
    public void showAccountList(List<AcctNoSecretBean.DataEntity> list) {
        adapter.setAccounts(list);
    }

    @Override
    public void clearList() {
        // The adapter is told to redraw after clearing, so the empty list appears at once.
        adapter.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @Override
    public void onSecretAccountSaved() {
        presenter.queryAccounts();
    }

    @Override
    public void showLoading() {
        showSpotDialog();
    }

    @Override
    public void hideLoading() {
        dismissSpotDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }
}
