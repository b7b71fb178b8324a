/*
 * A multi-choice list of paid orders drives a running total held in money. checkedOrderIds
 * recomputes that total on every tap, on each new order list and on commit, and the dialog,
 * submitInvoice and the result screen all read the field. The title fields may be prefilled from
 * the first saved invoice profile. submitInvoice runs only from the dialog's confirm callback, and
 * whichever of showInvoiceTip or showInvoiceError follows opens the result screen with the entered
 * values and closes this one.
 */
package com.sysavex.tianshui.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.base.BaseActivity;
import com.sysavex.tianshui.bean.QueryCustInvoiceInfoListBean;
import com.sysavex.tianshui.bean.QueryRntPayOrderForInvoiceBean;
import com.sysavex.tianshui.ui.dialog.DialogTicketCommit;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.presenter.InvoiceInfoPresenter;
import app.util.MoneyFormatter;
import app.view.InvoiceInfoView;

/**
 * Asks for an e-invoice: tick paid orders, fill the title, confirm in DialogTicketCommit; the
 * answer opens TicketAddResultActivity.
 */
public class GetTicketNewActivity extends BaseActivity implements InvoiceInfoView {

    public InvoiceInfoPresenter presenter;
    /**
     * Row i of the ListView is orders.get(i), and checked positions are mapped back through this
     * list, so it must be replaced together with the adapter.
     */
    public ArrayList<QueryRntPayOrderForInvoiceBean.DataBean> orders = new ArrayList<>();
    public ListView lvOrder;
    public TextView tvMoney;
    public RadioButton rbCompany;
    public EditText etName;
    public EditText etTaxid;
    public EditText etEmail;
    /**
     * Plain decimal string of the checked total, "0" before any list is shown.
     */
    public String money = "0";
    public DialogTicketCommit commitDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_get_ticket_new;
    }

    @Override
    public void setupActivityComponent() {
        // The presenter is built here from the application's data repository rather than injected.
        presenter = new InvoiceInfoPresenter(getApplicationComponent().dataRepository(), this);
    }

    @Override
    public void initUiAndListener() {
        findViewById(R.id.tv_title).setOnClickListener(v -> onBackPressed());
        lvOrder = findViewById(R.id.lv_order);
        tvMoney = findViewById(R.id.tv_money);
        rbCompany = findViewById(R.id.rb_company);
        etName = findViewById(R.id.et_name);
        etTaxid = findViewById(R.id.et_taxid);
        etEmail = findViewById(R.id.et_email);
        lvOrder.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lvOrder.setOnItemClickListener((parent, view, position, id) -> updateMoney());
        findViewById(R.id.btn_commit).setOnClickListener(v -> commit());
        presenter.attachView(this);
        presenter.queryPayOrders();
        presenter.queryInvoiceInfos();
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Returns the ids of the checked rows and, as a side effect, stores their summed orderActFee
     * in money. Each fee must be a decimal string that BigDecimal accepts. For example, fees
     * "10.50" and "3.2" checked give 13.70, stored as "13.70"; with none checked, money becomes
     * "0".
     */
    private ArrayList<String> checkedOrderIds() {
        ArrayList<String> ids = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        SparseBooleanArray checked = lvOrder.getCheckedItemPositions();
        for (int i = 0; i < orders.size(); i++) {
            if (checked.get(i)) {
                ids.add(orders.get(i).getOrderId());
                total = total.add(new BigDecimal(orders.get(i).getOrderActFee()));
            }
        }
        money = total.toPlainString();
        return ids;
    }

    private void updateMoney() {
        // Called only for its effect on money.
        checkedOrderIds();
        tvMoney.setText("¥" + MoneyFormatter.format(money));
    }

    private void commit() {
        ArrayList<String> orderIds = checkedOrderIds();
        if (orderIds.isEmpty()) {
            showToast("请选择开票订单");
            return;
        }
        String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            showToast("请输入发票抬头");
            return;
        }
        String taxid = etTaxid.getText().toString().trim();
        // A tax id is required only when the company radio is checked.
        if (rbCompany.isChecked() && TextUtils.isEmpty(taxid)) {
            showToast("请输入纳税人识别号");
            return;
        }
        String email = etEmail.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            showToast("请输入电子邮箱");
            return;
        }
        // The info object carries type, name and tax id for the dialog; email goes straight to
        // submitInvoice.
        QueryCustInvoiceInfoListBean.DataBean info = new QueryCustInvoiceInfoListBean.DataBean();
        info.setInvoiceType(rbCompany.isChecked() ? "1" : "0");
        info.setName(name);
        info.setTaxid(taxid);
        // The lambda reads the money field when confirmed, not when the dialog opened, while name,
        // taxid, email and orderIds are fixed at commit time.
        commitDialog = new DialogTicketCommit(this, this, info, money, () -> {
            commitDialog.dismiss();
            presenter.submitInvoice(info.getInvoiceType(), name, taxid, email, money, orderIds);
        });
        commitDialog.show();
    }

    /**
     * Reads the form fields again rather than the submitted values; flag tells the result screen
     * which outcome it shows.
     */
    private void openResult(boolean success, String msg) {
        Intent intent = new Intent(this, TicketAddResultActivity.class);
        intent.putExtra("flag", success);
        intent.putExtra("name", etName.getText().toString().trim());
        intent.putExtra("taxid", etTaxid.getText().toString().trim());
        intent.putExtra("money", money);
        intent.putExtra("email", etEmail.getText().toString().trim());
        intent.putExtra("msg", msg);
        startActivity(intent);
        finish();
    }

    @Override
    public void showPayOrders(ArrayList<QueryRntPayOrderForInvoiceBean.DataBean> list) {
        orders = list;
        ArrayList<String> rows = new ArrayList<>();
        for (QueryRntPayOrderForInvoiceBean.DataBean order : list) {
            rows.add(order.getPlName() + "  " + order.getCarNumber() + "  ¥" + MoneyFormatter.format(order.getOrderActFee()));
        }
        lvOrder.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        // Recomputes the total against the new list so the shown amount matches the checked rows.
        updateMoney();
    }

    @Override
    public void showInvoiceInfos(ArrayList<QueryCustInvoiceInfoListBean.DataBean> list) {
        // Prefill uses only the first profile, and only while the name field is empty, so text the
        // user already typed is not overwritten.
        if (!list.isEmpty() && TextUtils.isEmpty(etName.getText())) {
            QueryCustInvoiceInfoListBean.DataBean info = list.get(0);
            rbCompany.setChecked("1".equals(info.getInvoiceType()));
            etName.setText(info.getName());
            etTaxid.setText(info.getTaxid());
            etEmail.setText(info.getEmail());
        }
    }

    @Override
    public void showInvoiceTip(String tip) {
        openResult(true, tip);
    }

    @Override
    public void showInvoiceError(String errorMessage) {
        openResult(false, errorMessage);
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
