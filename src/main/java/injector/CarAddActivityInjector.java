/*
 * Writes a CarBindPresenter into CarAddActivity's presenter field by plain assignment, replacing
 * any earlier value.
 */
package injector;

import com.sysavex.tianshui.ui.activity.CarAddActivity;

import app.presenter.CarBindPresenter;

/** Injector for CarAddActivity */
public final class CarAddActivityInjector implements MembersInjector<CarAddActivity> {
  public static void injectPresenter(CarAddActivity instance, CarBindPresenter value) {
    instance.presenter = value;
  }
}
