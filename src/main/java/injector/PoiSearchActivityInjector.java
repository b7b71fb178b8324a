/*
 * Three independent setters assign PoiSearchActivity's presenters and adapter by direct field
 * writes. injectPresenter fills parkingLotPresenter with a ParkingLotPresenter, and
 * injectPoiPresenter fills poiPresenter. The PoiAdapter goes to adapter.
 */
package injector;

import com.sysavex.tianshui.ui.activity.PoiSearchActivity;

import app.adapter.PoiAdapter;
import app.presenter.ParkingLotPresenter;
import app.presenter.PoiPresenter;

/** Injector for PoiSearchActivity */
public final class PoiSearchActivityInjector implements MembersInjector<PoiSearchActivity> {
  public static void injectPresenter(PoiSearchActivity instance, ParkingLotPresenter value) {
    instance.parkingLotPresenter = value;
  }

  public static void injectPoiPresenter(PoiSearchActivity instance, PoiPresenter value) {
    instance.poiPresenter = value;
  }

  public static void injectAdapter(PoiSearchActivity instance, PoiAdapter value) {
    instance.adapter = value;
  }
}
