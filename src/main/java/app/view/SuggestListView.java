/*
 * Declares callbacks for a suggestion list: the entries, an empty state, a refresh-done signal and
 * messages.
 */
package app.view;

import com.sysavex.tianshui.bean.CustSuggestForAPP;

import java.util.ArrayList;

import app.base.BaseView;

/**
 * 反馈列表视图。
 */
public interface SuggestListView extends BaseView {
    void showSuggestList(ArrayList<CustSuggestForAPP.DataBean> list);

    void showEmpty();

    void refreshDone();

    void showMessage(String message);
}
