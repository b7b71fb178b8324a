/*
 * Declares callbacks for a coupon rule list: receive the rule beans, clear the list, show a
 * message and toggle loading.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryCouponRuleListResponseBean;

import java.util.ArrayList;

import app.base.BaseView;

public interface CouponRuleView extends BaseView {
    void showCouponRules(ArrayList<QueryCouponRuleListResponseBean.DataBean> list);

    void clearList();

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
