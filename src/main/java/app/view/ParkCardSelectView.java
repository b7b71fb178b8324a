/*
 * Declares callbacks that report a ParkListForVipCardBean data bean being selected or removed, and
 * show messages, much like ParkCardListView.
 */
package app.view;

import com.sysavex.tianshui.bean.ParkListForVipCardBean;

import app.base.BaseView;

/**
 * 停车场选择视图。
 */
public interface ParkCardSelectView extends BaseView {
    void onParkSelected(ParkListForVipCardBean.DataBean dataBean);

    void onParkRemoved(ParkListForVipCardBean.DataBean dataBean);

    void showMessage(String message);
}
