/*
 * Declares callbacks for a paged berth list. Each batch carries the total page count, the current
 * page and a size, next to clear, message and loading hooks.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryBerthByBerthForPageBean;

import java.util.ArrayList;

import app.base.BaseView;

/**
 * 泊位列表视图。
 */
public interface BerthListView extends BaseView {
    void showBerthList(ArrayList<QueryBerthByBerthForPageBean.DataBean.BerthListBean> list, int totalPages, int currentPage, int size);

    void clearList();

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
