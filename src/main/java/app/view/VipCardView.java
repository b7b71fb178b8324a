/*
 * Declares callbacks for a VIP card screen: one card looked up by number, the user's card list
 * with clear and empty hooks, a created coupon bean, an error message and loading. It uses the
 * same QueryUserVipCardsResponse data bean as VipCardListView.
 */
package app.view;

import com.sysavex.tianshui.bean.CreateCardCoupons;
import com.sysavex.tianshui.bean.QueryUserVipCardsResponse;
import com.sysavex.tianshui.bean.QueryVipCardMsgByCardNo;

import java.util.List;

import app.base.BaseView;

/**
 * VIP 卡视图。
 */
public interface VipCardView extends BaseView {
    void showVipCard(QueryVipCardMsgByCardNo.DataBean data);

    void clearList();

    void showVipCardList(List<QueryUserVipCardsResponse.DataBean> list);

    void showEmptyCard();

    void showCouponCreated(CreateCardCoupons.DataBean data);

    void onError(String message);

    void showLoading();

    void hideLoading();
}
