/*
 * Stores a ParkInfoPresenter in a ParkInfoActivity's presenter field through injectP, with no
 * checks on either argument.
 */
package injector;

import com.sysavex.tianshui.ui.activity.ParkInfoActivity;

import app.presenter.ParkInfoPresenter;

/** Injector for ParkInfoActivity */
public final class ParkInfoActivityInjector implements MembersInjector<ParkInfoActivity> {
  public static void injectP(ParkInfoActivity instance, ParkInfoPresenter value) {
    instance.presenter = value;
  }
}
