package injector;

import com.sysavex.tianshui.ui.activity.BalanceDetialsActivity;

import app.presenter.BalanceDetailsPresenter;

import d6.a_2;

/** Injector for BalanceDetialsActivity */
public final class BalanceDetialsActivityInjector implements a_2<BalanceDetialsActivity> {
  /**
   * Stores the BalanceDetailsPresenter in presenter, replacing any previous value.
   */
  public static void injectE(BalanceDetialsActivity instance, BalanceDetailsPresenter value) {
    instance.presenter = value;
  }
}
