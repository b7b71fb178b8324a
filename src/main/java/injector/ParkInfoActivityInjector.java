package injector;

import com.sysavex.tianshui.ui.activity.ParkInfoActivity;

import app.presenter.ParkInfoPresenter;

import d6.a_2;

/** Injector for ParkInfoActivity */
public final class ParkInfoActivityInjector implements a_2<ParkInfoActivity> {
  /**
   * Overwrites presenter with the given ParkInfoPresenter.
   */
  public static void injectP(ParkInfoActivity instance, ParkInfoPresenter value) {
    instance.presenter = value;
  }
}
