/*
 * Keeps a local history of searched places in PoiDao and searches parking lots by name through
 * ApiService. savePoi inserts a place only when no stored row has the same poi string.
 * queryParkingLotsByName converts the reply data with DurationFormatter.convertParkingLots before
 * showing it on the ParkingLotView. Reply callbacks run on the main thread, and their subscription
 * is not stored.
 */
package app.presenter;

import android.content.Context;

import com.sysavex.tianshui.bean.PoiBean;
import com.sysavex.tianshui.bean.QueryParkingLotsByParkNameResponse;
import com.sysavex.tianshui.db.Poi;
import com.sysavex.tianshui.db.PoiDao;

import app.schedulers.RxSchedulers;

import app.base.BaseView;

import java.util.List;

import app.api.ApiService;

import app.view.ParkingLotView;

import app.utils.DurationFormatter;

public class ParkingLotPresenter {
    public Context context;
    public ApiService api;
    public PoiDao poiDao;
    public ParkingLotView view;

    public ParkingLotPresenter(Context context, PoiDao poiDao, ApiService api) {
        this.context = context;
        this.poiDao = poiDao;
        this.api = api;
    }

    /**
     * Only the first view is kept, and later calls are ignored. detachView does not clear the
     * field, so that view stays set for the presenter's whole life.
     */
    public void attachView(BaseView view) {
        if (this.view == null) {
            this.view = (ParkingLotView) view;
        }
    }

    public void detachView() {
    }

    /**
     * Scans every stored row and compares only getPoi() with equals. For example, a stored
     * "Station" at one latitude blocks saving a new "Station" at another latitude, so each name is
     * stored once.
     */
    public void savePoi(PoiBean poiBean) {
        List<Poi> list = poiDao.loadAll();
        boolean saved = false;
        for (Poi p : list) {
            if (p.getPoi().equals(poiBean.getPoi())) {
                saved = true;
                break;
            }
        }
        if (!saved) {
            Poi poi = new Poi();
            poi.setLat(poiBean.getLat());
            poi.setPoiaddress(poiBean.getPoiaddress());
            poi.setPoi(poiBean.getPoi());
            poi.setLng(poiBean.getLng());
            poi.setPlType(poiBean.getPlType());
            poiDao.insertOrReplace(poi);
        }
    }

    public void queryParkingLotsByName(String poi) {
        api.queryParkingLotsByParkName(context, poi).observeOn(RxSchedulers.mainThread())
                .subscribe((QueryParkingLotsByParkNameResponse queryParkingLotsByParkNameResponse) -> {
                    // This method never calls showLoading, so the caller must show loading before
                    // calling it. Both callbacks then hide it.
                    view.hideLoading();
                    // A non-"0" code only hides loading, and the list and any message stay
                    // unchanged.
                    if ("0".equals(queryParkingLotsByParkNameResponse.getCode())) {
                        view.showParkingLots(DurationFormatter.convertParkingLots(queryParkingLotsByParkNameResponse.getData()));
                    }
                }, (Throwable e) -> {
                    view.hideLoading();
                    view.showMessage("网络繁忙，请稍后再试");
                    e.getMessage();
                });
    }
}
