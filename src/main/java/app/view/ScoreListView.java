/*
 * Declares callbacks for a score record list built on QueryCustScoreDetailResponseBean, not the
 * QueryCustScoreDetailResponse type used by ScoreDetailView. It has empty, clear and message
 * hooks.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryCustScoreDetailResponseBean;

import java.util.ArrayList;

import app.base.BaseView;

public interface ScoreListView extends BaseView {
    void showScoreRecords(ArrayList<QueryCustScoreDetailResponseBean.DataBean> list);

    void showEmpty();

    void hideEmpty();

    void clearList();

    void showMessage(String message);
}
