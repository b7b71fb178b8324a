package injector;

import com.sysavex.tianshui.ui.activity.AcctActivity;

import app.presenter.AcctPresenter;

import d6.a_2;

/** Injector for AcctActivity */
public final class AcctActivityInjector implements a_2<AcctActivity> {
  /**
   * Overwrites presenter with the given AcctPresenter.
   */
  public static void injectE(AcctActivity instance, AcctPresenter value) {
    instance.presenter = value;
  }
}
