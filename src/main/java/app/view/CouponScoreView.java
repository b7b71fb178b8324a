/*
 * Declares callbacks that show one GetCouponByScoreDetailResponseBean data bean, show messages and
 * toggle loading.
 */
package app.view;

import com.sysavex.tianshui.bean.GetCouponByScoreDetailResponseBean;

import app.base.BaseView;

public interface CouponScoreView extends BaseView {
    void showCouponDetail(GetCouponByScoreDetailResponseBean.DataBean data);

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
