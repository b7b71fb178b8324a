/*
 * Declares callbacks for a paged business list. Each batch comes with the total page count, next
 * to clear, message and loading hooks.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryTdCCustBusinessForPage;

import java.util.ArrayList;

import app.base.BaseView;

public interface CustBusinessView extends BaseView {
    void showBusinessList(ArrayList<QueryTdCCustBusinessForPage.DataBean.DataListBean> list, int totalPages);

    void clearList();

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
