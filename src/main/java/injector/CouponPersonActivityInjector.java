package injector;

import com.sysavex.tianshui.ui.activity.CouponPersonActivity;

import app.presenter.ParkingPayPresenter;

import d6.a_2;

/** Injector for CouponPersonActivity */
public final class CouponPersonActivityInjector implements a_2<CouponPersonActivity> {
  /**
   * The ParkingPayPresenter is stored in presenter as given.
   */
  public static void injectD(CouponPersonActivity instance, ParkingPayPresenter value) {
    instance.presenter = value;
  }
}
