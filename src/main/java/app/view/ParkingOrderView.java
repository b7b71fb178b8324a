/*
 * Declares callbacks for a parking order screen that draws map markers. It receives the current
 * parking record entity or a no-order signal, a GetTicketResponse data bean through
 * showPHomeActivity, and a list of PotInfo points or a single point's detail. It also takes a
 * plate string and an arrearage data bean. The order card can be hidden with a message, and there
 * are hooks for messages, loading and showCarList.
 */
package app.view;

import com.baidu.mapapi.map.MarkerOptions;
import com.sysavex.tianshui.bean.GetTicketResponse;
import com.sysavex.tianshui.bean.ParkingRecordResponse2;
import com.sysavex.tianshui.bean.PotInfo;
import com.sysavex.tianshui.bean.QueryArrearageIsExistBean;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseView;

/**
 * 停车订单视图。
 */
public interface ParkingOrderView extends BaseView {
    void onNoOrder();

    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void hideOrderCard(String message);

    void showParkingOrders(ParkingRecordResponse2.DataEntity data);

    void showPHomeActivity(GetTicketResponse.DataBean data);

    /**
     * Markers come as Baidu Map MarkerOptions together with the isPic flag.
     */
    void showMarkers2(List<MarkerOptions> list, boolean isPic);

    void showCarList();

    void showPotList(ArrayList<PotInfo> list);

    void showPotDetail(PotInfo potInfo);

    void showPlate(String plate);

    void showArrearage(QueryArrearageIsExistBean.DataBean data);
}
