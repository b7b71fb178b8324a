package injector;

import com.sysavex.tianshui.ui.activity.ParkRecordActivity;

import app.presenter.CarParkingRecordPresenter;

import d6.a_2;

/** Injector for ParkRecordActivity */
public final class ParkRecordActivityInjector implements a_2<ParkRecordActivity> {
  /**
   * Sets presenter to the CarParkingRecordPresenter given.
   */
  public static void injectD(ParkRecordActivity instance, CarParkingRecordPresenter value) {
    instance.presenter = value;
  }
}
