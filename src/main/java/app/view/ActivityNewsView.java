/*
 * Declares callbacks for a screen that takes news rows, activity rows and an account balance bean,
 * and also receives a list of selected integer ids. Separate hooks clear the list, show a no-data
 * state or show a message.
 */
package app.view;

import com.sysavex.tianshui.bean.AccountBalanceResponse;
import com.sysavex.tianshui.bean.ActivityListByJumpType;
import com.sysavex.tianshui.bean.AppNewsForPageResponse;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseView;

public interface ActivityNewsView extends BaseView {
    void showNewsList(ArrayList<AppNewsForPageResponse.DataBean.DataListBean> list);

    void showActivityList(ArrayList<ActivityListByJumpType.DataBean> list);

    void showBalance(AccountBalanceResponse.DataBean balance);

    void showSelectedIds(List<Integer> selectedIds);

    void clearList();

    void showNoData();

    void showMessage(String message);
}
