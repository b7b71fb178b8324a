/*
 * Declares callbacks that receive invoice history beans as one list, show messages and toggle
 * loading.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryCustInvoiceHistoryListBean;

import java.util.ArrayList;

import app.base.BaseView;

public interface InvoiceHistoryView extends BaseView {
    void showInvoiceHistory(ArrayList<QueryCustInvoiceHistoryListBean.DataBean> list);

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
