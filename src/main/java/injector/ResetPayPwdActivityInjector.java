package injector;

import com.sysavex.tianshui.ui.activity.ResetPayPwdActivity;

import app.presenter.AccountPresenter;

import d6.a_2;

/** Injector for ResetPayPwdActivity */
public final class ResetPayPwdActivityInjector implements a_2<ResetPayPwdActivity> {
  /**
   * Stores the AccountPresenter in presenter as given.
   */
  public static void injectG(ResetPayPwdActivity instance, AccountPresenter value) {
    instance.presenter = value;
  }
}
