package injector;

import com.sysavex.tianshui.ui.activity.IntegralDetialsActivity;

import app.presenter.IntegralDetailsPresenter;

import d6.a_2;

/** Injector for IntegralDetialsActivity */
public final class IntegralDetialsActivityInjector implements a_2<IntegralDetialsActivity> {
  /**
   * Stores the IntegralDetailsPresenter in presenter without checks.
   */
  public static void injectE(IntegralDetialsActivity instance, IntegralDetailsPresenter value) {
    instance.presenter = value;
  }
}
