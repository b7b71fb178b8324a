/*
 * Callbacks for the message list: the list itself and the loading indicator.
 */
package app.view;

import com.sysavex.tianshui.bean.MessageListResponse;

import java.util.List;

import app.base.BaseView;

public interface MessageListView extends BaseView {
    void showMessageList(List<MessageListResponse.DataBean> list);

    void showLoading();

    void hideLoading();
}
