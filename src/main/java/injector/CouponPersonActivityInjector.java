/*
 * Gives a CouponPersonActivity a ParkingPayPresenter, which injectD stores directly in the
 * activity's presenter field.
 */
package injector;

import com.sysavex.tianshui.ui.activity.CouponPersonActivity;

import app.presenter.ParkingPayPresenter;

/** Injector for CouponPersonActivity */
public final class CouponPersonActivityInjector implements MembersInjector<CouponPersonActivity> {
  public static void injectD(CouponPersonActivity instance, ParkingPayPresenter value) {
    instance.presenter = value;
  }
}
