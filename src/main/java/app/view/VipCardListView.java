/*
 * Declares callbacks for a user's VIP card list: the cards, clearing, an empty state and an error
 * message.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryUserVipCardsResponse;

import java.util.List;

import app.base.BaseView;

public interface VipCardListView extends BaseView {
    void showUserVipCards(List<QueryUserVipCardsResponse.DataBean> list);

    void clearList();

    void showEmptyCard();

    void onError(String errorMessage);
}
