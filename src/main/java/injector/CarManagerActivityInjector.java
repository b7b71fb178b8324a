package injector;

import com.sysavex.tianshui.ui.activity.CarManagerActivity;

import app.presenter.CarBindPresenter;

import d6.a_2;

/** Injector for CarManagerActivity */
public final class CarManagerActivityInjector implements a_2<CarManagerActivity> {
  public static void injectPresenter(CarManagerActivity instance, CarBindPresenter value) {
    instance.presenter = value;
  }
}
