/*
 * Callbacks for a paged message detail list: a page of entries with the total page count, a load
 * error, reload and loading states.
 */
package app.view;

import com.sysavex.tianshui.bean.MessageDetialsListResponse;

import java.util.List;

import app.base.BaseView;

public interface MessageDetailView extends BaseView {
    void showMessageDetails(List<MessageDetialsListResponse.DataEntity.DataListEntity> list, int totalPages);

    void onLoadError();

    void reload();

    void showLoading();

    void hideLoading();
}
