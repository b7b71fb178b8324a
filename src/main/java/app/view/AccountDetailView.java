/*
 * Declares callbacks for an account detail list. Rows arrive as a List, and separate hooks mark a
 * finished refresh and the end of load-more, beside clear, message and loading.
 */
package app.view;

import com.sysavex.tianshui.bean.AccountDetailResponse;

import java.util.List;

import app.base.BaseView;

public interface AccountDetailView extends BaseView {
    void showDetailList(List<AccountDetailResponse.DataBean.DataListBean> dataList);

    void onRefreshComplete();

    void onLoadMoreEnd();

    void clearList();

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
