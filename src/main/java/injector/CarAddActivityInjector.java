package injector;

import com.sysavex.tianshui.ui.activity.CarAddActivity;

import app.presenter.CarBindPresenter;

import d6.a_2;

/** Injector for CarAddActivity */
public final class CarAddActivityInjector implements a_2<CarAddActivity> {
  public static void injectPresenter(CarAddActivity instance, CarBindPresenter value) {
    instance.presenter = value;
  }
}
