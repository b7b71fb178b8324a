/*
 * Gives an OrderDetialsForBackActivity its ParkingOrderPresenter by plain assignment to presenter,
 * and a null value is stored as given.
 */
package injector;

import com.sysavex.tianshui.ui.activity.OrderDetialsForBackActivity;

import app.presenter.ParkingOrderPresenter;

/** Injector for OrderDetialsForBackActivity */
public final class OrderDetialsForBackActivityInjector implements MembersInjector<OrderDetialsForBackActivity> {
  public static void injectD(OrderDetialsForBackActivity instance, ParkingOrderPresenter value) {
    instance.presenter = value;
  }
}
