/*
 * Reads every saved place from PoiDao, copies each into a PoiBean and hands the list to
 * PoiListView. clearAll deletes all rows and then reloads, so the view receives an empty list.
 * Both methods run on the caller's thread with no network request.
 */
package app.presenter;

import com.sysavex.tianshui.bean.PoiBean;
import com.sysavex.tianshui.db.Poi;
import com.sysavex.tianshui.db.PoiDao;

import app.base.BaseView;

import java.util.ArrayList;
import java.util.List;

import app.view.PoiListView;

public class PoiPresenter {
    public PoiDao poiDao;
    public PoiListView view;

    public PoiPresenter(PoiDao poiDao) {
        this.poiDao = poiDao;
    }

    public void attachView(BaseView view) {
        this.view = (PoiListView) view;
    }

    public void detachView() {
        this.view = null;
    }

    /**
     * An empty table still produces an empty list that is passed to the view. A view must be
     * attached, because showPoiList is called without a null check.
     */
    public void loadPois() {
        List<Poi> pois = poiDao.loadAll();
        List<PoiBean> poiBeans = new ArrayList<>();
        for (Poi p : pois) {
            PoiBean pb = new PoiBean();
            pb.setPoi(p.getPoi());
            pb.setPoiaddress(p.getPoiaddress());
            pb.setLng(p.getLng());
            pb.setLat(p.getLat());
            pb.setPlType(p.getPlType());
            poiBeans.add(pb);
        }
        view.showPoiList(poiBeans);
    }

    public void clearAll() {
        poiDao.deleteAll();
        // Reloading after the delete refreshes the view without a separate call to the view.
        loadPois();
    }
}
