/*
 * Two static setters write the activity's CarBindPresenter and CardListPresenter fields by plain
 * assignment. They are independent, so either order works, and skipping one leaves that field
 * unset.
 */
package injector;

import com.sysavex.tianshui.ui.activity.CarManagerActivity;

import app.presenter.CarBindPresenter;
import app.presenter.CardListPresenter;

/** Injector for CarManagerActivity */
public final class CarManagerActivityInjector implements MembersInjector<CarManagerActivity> {
  public static void injectPresenter(CarManagerActivity instance, CarBindPresenter value) {
    instance.presenter = value;
  }

  public static void injectCardListPresenter(CarManagerActivity instance, CardListPresenter value) {
    instance.cardListPresenter = value;
  }
}
