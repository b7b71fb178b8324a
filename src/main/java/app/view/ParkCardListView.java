/*
 * Declares callbacks that report a ParkListForVipCardBean data bean being selected or unbound, and
 * show messages.
 */
package app.view;

import com.sysavex.tianshui.bean.ParkListForVipCardBean;

import app.base.BaseView;

public interface ParkCardListView extends BaseView {
    void onParkCardSelected(ParkListForVipCardBean.DataBean dataBean);

    void onParkCardUnbound(ParkListForVipCardBean.DataBean dataBean);

    void showMessage(String message);
}
