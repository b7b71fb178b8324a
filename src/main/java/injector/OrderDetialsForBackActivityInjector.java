package injector;

import com.sysavex.tianshui.ui.activity.OrderDetialsForBackActivity;

import app.presenter.ParkingOrderPresenter;

import d6.a_2;

/** Injector for OrderDetialsForBackActivity */
public final class OrderDetialsForBackActivityInjector implements a_2<OrderDetialsForBackActivity> {
  /**
   * The ParkingOrderPresenter is stored in the field named presenter.
   */
  public static void injectD(OrderDetialsForBackActivity instance, ParkingOrderPresenter value) {
    instance.presenter = value;
  }
}
