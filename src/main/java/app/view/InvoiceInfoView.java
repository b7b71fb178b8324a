/*
 * Declares callbacks for an invoice screen fed by two separate lists,
 * QueryRntPayOrderForInvoiceBean and QueryCustInvoiceInfoListBean data beans. It also takes a tip
 * string, an error string, messages and loading.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryCustInvoiceInfoListBean;
import com.sysavex.tianshui.bean.QueryRntPayOrderForInvoiceBean;

import java.util.ArrayList;

import app.base.BaseView;

/**
 * 发票信息视图。
 */
public interface InvoiceInfoView extends BaseView {
    void showPayOrders(ArrayList<QueryRntPayOrderForInvoiceBean.DataBean> list);

    void showInvoiceTip(String tip);

    void showInvoiceInfos(ArrayList<QueryCustInvoiceInfoListBean.DataBean> list);

    void showInvoiceError(String errorMessage);

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
