/*
 * Declares callbacks for a paged news list where each batch carries the total page count, plus
 * messages and loading.
 */
package app.view;

import com.sysavex.tianshui.bean.AppNewsForPageResponse;

import java.util.ArrayList;

import app.base.BaseView;

public interface NewsListView extends BaseView {
    void showNewsPage(ArrayList<AppNewsForPageResponse.DataBean.DataListBean> list, int totalPages);

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
