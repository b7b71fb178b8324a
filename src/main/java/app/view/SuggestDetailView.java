/*
 * Declares callbacks for one suggestion's detail entries, with an empty state, a refresh-done
 * signal, messages and a reply-sent signal.
 */
package app.view;

import com.sysavex.tianshui.bean.CCustSuggestDetail;

import java.util.ArrayList;

import app.base.BaseView;

/**
 * 反馈详情视图。
 */
public interface SuggestDetailView extends BaseView {
    void showSuggestDetail(ArrayList<CCustSuggestDetail.DataBean> list);

    void showEmpty();

    void refreshDone();

    void showMessage(String message);

    void onReplySent();
}
