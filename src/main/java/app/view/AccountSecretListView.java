/*
 * Declares callbacks for a paged account list: the rows, a page count set apart from them, signals
 * for refresh done and end of list, messages and loading.
 */
package app.view;

import com.sysavex.tianshui.bean.AcctNoSecretBean;

import java.util.List;

import app.base.BaseView;

public interface AccountSecretListView extends BaseView {
    void showAccountList(List<AcctNoSecretBean.DataEntity> list);

    void onRefreshDone();

    void setPageCount(int pageCount);

    void showMessage(String message);

    void showEndOfList();

    void showLoading();

    void hideLoading();
}
