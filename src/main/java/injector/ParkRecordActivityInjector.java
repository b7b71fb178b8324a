/*
 * Hands a CarParkingRecordPresenter to a ParkRecordActivity by writing it straight into the
 * presenter field, replacing any earlier one.
 */
package injector;

import com.sysavex.tianshui.ui.activity.ParkRecordActivity;

import app.presenter.CarParkingRecordPresenter;

/** Injector for ParkRecordActivity */
public final class ParkRecordActivityInjector implements MembersInjector<ParkRecordActivity> {
  public static void injectD(ParkRecordActivity instance, CarParkingRecordPresenter value) {
    instance.presenter = value;
  }
}
