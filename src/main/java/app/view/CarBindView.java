/*
 * Declares callbacks for a car binding list: show the cars, clear them, toggle an empty state and
 * show a message.
 */
package app.view;

import com.sysavex.tianshui.bean.CarQueryResponse;

import java.util.List;

import app.base.BaseView;

/**
 * 车辆绑定列表视图。
 */
public interface CarBindView extends BaseView {
    void showCarList(List<CarQueryResponse.DataBean> list);

    void clearList();

    void showEmpty();

    void hideEmpty();

    void showMessage(String message);
}
