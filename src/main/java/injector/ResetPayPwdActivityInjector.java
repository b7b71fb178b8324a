package injector;

import com.sysavex.tianshui.ui.activity.ResetPayPwdActivity;

import presenter.UserPresenter;

import d6.a_2;

/** Injector for ResetPayPwdActivity */
public final class ResetPayPwdActivityInjector implements a_2<ResetPayPwdActivity> {
  /**
   * Stores the UserPresenter in presenter as given.
   */
  public static void injectG(ResetPayPwdActivity instance, UserPresenter value) {
    instance.presenter = value;
  }
}
