package injector;

import com.sysavex.tianshui.ui.activity.CarManagerActivity;

import app.presenter.CarBindPresenter;
import app.presenter.CardListPresenter;

import d6.a_2;

/** Injector for CarManagerActivity */
public final class CarManagerActivityInjector implements a_2<CarManagerActivity> {
  public static void injectPresenter(CarManagerActivity instance, CarBindPresenter value) {
    instance.presenter = value;
  }

  public static void injectCardListPresenter(CarManagerActivity instance, CardListPresenter value) {
    instance.cardListPresenter = value;
  }
}
