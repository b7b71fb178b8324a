/*
 * Declares callbacks that show a list of QueryVipAreaCardByOrgIdBean data beans and toggle an
 * empty state.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryVipAreaCardByOrgIdBean;

import java.util.List;

import app.base.BaseView;

public interface VipAreaOrgView extends BaseView {
    void showOrgCards(List<QueryVipAreaCardByOrgIdBean.DataBean> list);

    void showEmpty();

    void hideEmpty();
}
