/*
 * Backs the parking map. It finds parks near a chosen centre, turns them into PotInfo entries with
 * distances and map markers, and loads the home cards for unpaid orders, arrears, a home activity
 * and the user's cars. searchNearbyPots stores its reply in carportArray and potInfos, which
 * showMarkers, selectMarker and getmPotInfos then read. potType, set by queryPotByType, filters
 * every nearby search. The card loaders need no order among themselves, and each reports failure
 * in its own way.
 */
package app.presenter;

import android.content.Context;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.sysavex.tianshui.R;
import com.sysavex.tianshui.bean.CarQueryResponse;
import com.sysavex.tianshui.bean.GetTicketResponse;
import com.sysavex.tianshui.bean.ParkingRecordResponse2;
import com.sysavex.tianshui.bean.PoiBean;
import com.sysavex.tianshui.bean.Pot;
import com.sysavex.tianshui.bean.PotInfo;
import com.sysavex.tianshui.bean.QueryArrearageIsExistBean;
import com.sysavex.tianshui.util.SharedPreferencesUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.api.ApiService;
import app.base.BaseView;
import app.schedulers.RxSchedulers;
import app.view.ParkingOrderView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

public class LookPotPresenter {
    public ApiService api;
    public Context context;
    public ParkingOrderView view;
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * A successful search replaces this list rather than merging into it; it stays empty until the
     * first success.
     */
    public List<Pot.CarportArrayBean> carportArray = new ArrayList<>();
    public List<PotInfo> potInfos = new ArrayList<>();
    public String potType = "";
    public LatLng center;
    /**
     * Count of searches started, read back in each reply's callback.
     */
    private int searches;

    public LookPotPresenter(ApiService api, Context context) {
        this.api = api;
        this.context = context;
    }

    public void attachView(BaseView view) {
        this.view = (ParkingOrderView) view;
    }

    public void detachView() {
        disposables.clear();
        this.view = null;
    }

    public List<PotInfo> getmPotInfos() {
        return potInfos;
    }

    public void queryPotByType(String type) {
        potType = type;
        // with no centre yet, the search waits for the location (the camera move after a fix)
        if (center != null) searchNearbyPots(null, center, null);
    }

    public void searchNearbyPots(BaiduMap baiduMap, LatLng myLatLng, PoiBean searchPoi) {
        // The centre comes from the searched place first, then the map's current target, then the
        // user's position; distances are still measured from myLatLng.
        if (searchPoi != null) {
            center = new LatLng(searchPoi.getLat(), searchPoi.getLng());
        } else if (baiduMap != null) {
            center = baiduMap.getMapStatus().target;
        } else {
            center = myLatLng;
        }
        view.showLoading();
        // only the latest search's reply decides the markers and the card
        int search = ++searches;
        disposables.add(api.queryNearbyPots(context, SharedPreferencesUtil.getToken(context),
                String.valueOf(center.latitude), String.valueOf(center.longitude), potType)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((Pot pot) -> {
                    // For example, if searches 4 and 5 overlap and 4 answers after 5 has started,
                    // reply 4 is dropped without touching loading, markers or the card.
                    if (search != searches) return;
                    // An empty or missing park list counts as a failure, so potInfos keeps the
                    // previous search's parks and the message goes to showPlate.
                    if ("0".equals(pot.getCode()) && pot.getCarportArray() != null && pot.getCarportArray().size() > 0) {
                        carportArray = pot.getCarportArray();
                        potInfos = toPotInfos(carportArray, myLatLng);
                        // Markers are built with the first park selected.
                        view.showMarkers2(showMarkers(0), false);
                    } else {
                        view.hideLoading();
                        view.showPlate(pot.getMessage());
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                }));
    }

    public void queryNearbyPotsForPark(LatLng latLng) {
        disposables.add(api.queryNearbyPots(context, SharedPreferencesUtil.getToken(context),
                String.valueOf(latLng.latitude), String.valueOf(latLng.longitude), potType)
                .observeOn(RxSchedulers.mainThread())
                .subscribe((Pot pot) -> {
                    // Unlike searchNearbyPots, this changes neither potInfos nor the centre, skips
                    // the search counter, and still shows an empty list.
                    if ("0".equals(pot.getCode()) && pot.getCarportArray() != null) {
                        view.showPotList(toPotInfos(pot.getCarportArray(), latLng));
                    } else {
                        view.showMessage(pot.getMessage());
                    }
                }, (Throwable e) -> view.showMessage("网络繁忙，请稍后再试")));
    }

    /** The parks as the map shows them, with their distance from the user in metres and as shown ("850.3m", "2.35km"). */
    public ArrayList<PotInfo> toPotInfos(List<Pot.CarportArrayBean> carports, LatLng myLatLng) {
        ArrayList<PotInfo> list = new ArrayList<>();
        for (Pot.CarportArrayBean carport : carports) {
            PotInfo info = new PotInfo();
            info.setPotCode(carport.getPlNo());
            info.setPotName(carport.getPlName());
            info.setLat(carport.getLat());
            info.setLng(carport.getLng());
            info.setType(carport.getPlType());
            info.setAddress(carport.getAddress());
            info.setTotal(String.valueOf(carport.getZCW()));
            info.setLeft(String.valueOf(carport.getKCW()));
            // The distance is straight-line metres from myLatLng; the raw value is kept as text
            // alongside the formatted one.
            double metres = DistanceUtil.getDistance(myLatLng, new LatLng(carport.getLat(), carport.getLng()));
            info.setDistance(String.valueOf(metres));
            // Below 1000 m the distance shows one decimal in metres, otherwise two decimals in km.
            // So 850.34 gives "850.3m", 1500 gives "1.50km", and 999.96 becomes "1000.0m" because
            // the branch is chosen before rounding.
            info.setDistanceMsg(metres < 1000 ? new DecimalFormat("0.0").format(metres) + "m" : new DecimalFormat("0.00").format(metres / 1000) + "km");
            list.add(info);
        }
        return list;
    }

    /**
     * Builds one marker per park in potInfos order, so marker i matches potInfos entry i; only
     * index selected gets the selected icon, and a value outside the list highlights none.
     */
    public List<MarkerOptions> showMarkers(int selected) {
        List<MarkerOptions> list = new ArrayList<>();
        for (int i = 0; i < potInfos.size(); i++) {
            PotInfo info = potInfos.get(i);
            list.add(new MarkerOptions()
                    .position(new LatLng(info.getLat(), info.getLng()))
                    .icon(BitmapDescriptorFactory.fromResource(i == selected ? R.mipmap.icon_marker_selected : R.mipmap.icon_marker)));
        }
        return list;
    }

    public void selectMarker(int i) {
        // Indexes at or past the end of potInfos are ignored.
        if (i < potInfos.size()) {
            view.showPotDetail(potInfos.get(i));
        }
    }

    public void loadParkingOrders() {
        // When the user is not logged in, no request is made and the card is hidden with an empty
        // message.
        if (!SharedPreferencesUtil.isLogin(context)) {
            view.hideOrderCard("");
            return;
        }
        // The query arguments are fixed strings. Any failure hides the card, passing the server
        // message for a non-zero code and an empty message for a network error.
        disposables.add(api.queryToPayRecords(context, SharedPreferencesUtil.getToken(context), "1", "20", "10", "", "")
                .observeOn(RxSchedulers.mainThread())
                .subscribe((ParkingRecordResponse2 response) -> {
                    if ("0".equals(response.getCode())) {
                        view.showParkingOrders(response.getData());
                    } else {
                        view.hideOrderCard(response.getMessage());
                    }
                }, (Throwable e) -> view.hideOrderCard("")));
    }

    public void loadArrearage() {
        // Non-zero codes and network errors are ignored, so showArrearage runs only on a "0" reply
        // and nothing is reported otherwise.
        disposables.add(api.queryArrearageIsExist(context, SharedPreferencesUtil.getToken(context))
                .observeOn(RxSchedulers.mainThread())
                .subscribe((QueryArrearageIsExistBean response) -> {
                    if ("0".equals(response.getCode())) {
                        view.showArrearage(response.getData());
                    }
                }, (Throwable e) -> {
                }));
    }

    public void loadHomeActivity() {
        // As in loadArrearage, failures are silent and showPHomeActivity runs only on a "0" reply.
        disposables.add(api.queryHomeActivity(context, SharedPreferencesUtil.getToken(context))
                .observeOn(RxSchedulers.mainThread())
                .subscribe((GetTicketResponse response) -> {
                    if ("0".equals(response.getCode())) {
                        view.showPHomeActivity(response.getData());
                    }
                }, (Throwable e) -> {
                }));
    }

    public void loadCarList() {
        if (!SharedPreferencesUtil.isLogin(context)) {
            view.onNoOrder();
            return;
        }
        disposables.add(api.queryCarList(context, SharedPreferencesUtil.getToken(context))
                .observeOn(RxSchedulers.mainThread())
                .subscribe((CarQueryResponse response) -> {
                    // showCarList needs a "0" code and at least one car; no login, an empty or
                    // null list, another code or a network error all go to onNoOrder.
                    if ("0".equals(response.getCode()) && response.getData() != null && response.getData().size() > 0) {
                        view.showCarList();
                    } else {
                        view.onNoOrder();
                    }
                }, (Throwable e) -> view.onNoOrder()));
    }
}
