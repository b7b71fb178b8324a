/*
 * Declares callbacks for a car list with two separate empty states, one for cars and a general
 * one, each with show and hide. It also receives activity options as QueryActivityByOrgIdRespnse
 * data beans, clears the list and shows messages.
 */
package app.view;

import com.sysavex.tianshui.bean.CarQueryResponse;
import com.sysavex.tianshui.bean.QueryActivityByOrgIdRespnse;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseView;

/**
 * 车辆列表视图。
 */
public interface CarListView extends BaseView {
    void showCarList(List<CarQueryResponse.DataBean> list);

    void clearList();

    void showCarEmpty();

    void hideCarEmpty();

    void showEmpty();

    void hideEmpty();

    void showActivityOptions(ArrayList<QueryActivityByOrgIdRespnse.DataBean> list);

    void showMessage(String message);
}
