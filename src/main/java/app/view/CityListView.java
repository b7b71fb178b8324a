/*
 * Declares callbacks for a city list with a retry control that can be shown or hidden, an empty
 * state and messages.
 */
package app.view;

import com.sysavex.tianshui.bean.CityBean;

import java.util.ArrayList;

import app.base.BaseView;

public interface CityListView extends BaseView {
    void showCityList(ArrayList<CityBean> list);

    void showRetry();

    void hideRetry();

    void showEmpty();

    void showMessage(String message);
}
