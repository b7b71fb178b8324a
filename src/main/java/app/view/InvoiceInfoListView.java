/*
 * Declares callbacks for a list of invoice info beans: clear it, fill it, show its own empty
 * state, show messages and toggle loading.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryCustInvoiceInfoListBean;

import java.util.ArrayList;

import app.base.BaseView;

/**
 * 发票信息列表视图。
 */
public interface InvoiceInfoListView extends BaseView {
    void clearInvoice();

    void showInvoiceList(ArrayList<QueryCustInvoiceInfoListBean.DataBean> list);

    void showEmptyInvoice();

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
