/*
 * Declares callbacks that receive a TradeIntegral4CouponResponseBean data bean, show messages and
 * toggle loading.
 */
package app.view;

import com.sysavex.tianshui.bean.TradeIntegral4CouponResponseBean;

import app.base.BaseView;

/**
 * 积分兑换优惠券视图。
 */
public interface CouponExchangeView extends BaseView {
    void showExchangeResult(TradeIntegral4CouponResponseBean.DataBean data);

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
