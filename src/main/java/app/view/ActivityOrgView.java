/*
 * Declares two callbacks: one takes a list of QueryActivityByOrgIdRespnse data beans, the other
 * shows a message.
 */
package app.view;

import com.sysavex.tianshui.bean.QueryActivityByOrgIdRespnse;

import java.util.ArrayList;

import app.base.BaseView;

public interface ActivityOrgView extends BaseView {
    void showOrgActivities(ArrayList<QueryActivityByOrgIdRespnse.DataBean> list);

    void showMessage(String message);
}
