/*
 * Declares callbacks for a paged score detail list where each batch carries the total page count,
 * plus clear, message and loading.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryCustScoreDetailResponse;

import java.util.ArrayList;

import app.base.BaseView;

public interface ScoreDetailView extends BaseView {
    void showScoreList(ArrayList<QueryCustScoreDetailResponse.DataBean.DataListBean> list, int totalPages);

    void clearList();

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
