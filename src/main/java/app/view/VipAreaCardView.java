/*
 * Declares callbacks for a VipArea card screen. It receives the card types, a card found by number
 * or an empty result, and the outcome of creating card coupons as a data bean paired with an error
 * message string. Separate hooks show a card number hint, card tips, a card error, a general error
 * and loading.
 */
package app.view;

import com.sysavex.tianshui.bean.CreateCardCouponsCF;
import com.sysavex.tianshui.bean.QueryVipAreaCardByCardNoBean;
import com.sysavex.tianshui.bean.VipAreaCardByCardType;

import java.util.ArrayList;

import app.base.BaseView;

/**
 * 区域 VIP 卡视图。
 */
public interface VipAreaCardView extends BaseView {
    void showCardTypes(ArrayList<VipAreaCardByCardType.DataBean> list);

    void showCardNoHint(String hint);

    void showAreaCard(QueryVipAreaCardByCardNoBean.DataBean data);

    void showAreaCardEmpty();

    void showCreateResult(CreateCardCouponsCF.DataBean data, String errorMessage);

    void showAreaCardError(String message);

    void onError(String message);

    void showCardTips(String msg);

    void showLoading();

    void hideLoading();
}
