/*
 * Makes three VIP card server calls: buying a card with coupon details, looking up one card by its
 * number, and listing the user's cards. Each call sends the token stored in SharedPreferences, and
 * its result goes to VipCardView on the main thread. All subscriptions go into disposables, which
 * detachView clears before setting view to null.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.CardBuyBean;
import com.sysavex.tianshui.bean.CreateCardCoupons;
import com.sysavex.tianshui.bean.QueryUserVipCardsResponse;
import com.sysavex.tianshui.bean.QueryVipCardMsgByCardNo;

import app.schedulers.RxSchedulers;

import app.base.BaseView;

import app.api.ApiService;

import app.view.VipCardView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import com.sysavex.tianshui.util.SharedPreferencesUtil;

public class VipCardPresenter {
    public Context context;
    public ApiService api;
    public VipCardView view;
    public final CompositeDisposable disposables = new CompositeDisposable();

    public VipCardPresenter(Context context, ApiService api) {
        this.context = context;
        this.api = api;
    }

    public void attachView(BaseView view) {
        this.view = (VipCardView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    /**
     * Loading surrounds the request. Code "0" passes the created coupon data to the view, and any
     * other code passes the server's message to onError.
     */
    public void buyCard(CardBuyBean vipCardBean, String couponSsoUserNum, String couponSsoUsername) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.createCardCoupons(context, vipCardBean, token, couponSsoUserNum, couponSsoUsername)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((CreateCardCoupons createCardCoupons) -> {
                    view.hideLoading();
                    if ("0".equals(createCardCoupons.getCode())) {
                        view.showCouponCreated(createCardCoupons.getData());
                    } else {
                        view.onError(createCardCoupons.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.onError("网络繁忙，请稍后再试");
                    e.getMessage();
                }));
    }

    /**
     * Loading surrounds the request. The reply's code is not checked, and only the size of the
     * data decides the result.
     */
    public void queryVipCard(String cardNum) {
        view.showLoading();
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryVipCardMsgByCardNo(context, token, cardNum)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QueryVipCardMsgByCardNo vipCardMsgByCardNo) -> {
                    view.hideLoading();
                    // Exactly one entry is accepted. A null list, zero entries or two entries all
                    // end in the fixed card-error text.
                    if (vipCardMsgByCardNo.getData() == null
                            || vipCardMsgByCardNo.getData().size() != 1) {
                        view.onError("会员卡异常,请联系客服！");
                    } else {
                        view.showVipCard(vipCardMsgByCardNo.getData().get(0));
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.onError("网络繁忙，请稍后再试");
                    e.getMessage();
                }));
    }

    /**
     * Nothing shows loading here. Each reply first calls showEmptyCard, and "0" then shows the
     * list while "-10000" or "-10001" clears it.
     */
    public void queryUserVipCards() {
        String token = SharedPreferencesUtil.getToken(context);
        disposables.add(api.queryUserVipCards(context, token)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QueryUserVipCardsResponse r) -> {
                    view.showEmptyCard();
                    if ("0".equals(r.getCode())) {
                        view.showVipCardList(r.getData());
                    } else if ("-10000".equals(r.getCode()) || "-10001".equals(r.getCode())) {
                        view.clearList();
                    }
                }, (Throwable e) -> {
                    // A transport error shows the empty-card state and the fixed busy-network
                    // text.
                    view.showEmptyCard();
                    view.onError("网络繁忙，请稍后再试");
                    e.getMessage();
                }));
    }
}
