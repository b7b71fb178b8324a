package injector;

import com.sysavex.tianshui.ui.activity.ResetPayPwdActivity;

import app.presenter.AccountPresenter;

/** Injector for ResetPayPwdActivity */
public final class ResetPayPwdActivityInjector implements MembersInjector<ResetPayPwdActivity> {
  /**
   * Stores the AccountPresenter in presenter as given.
   */
  public static void injectG(ResetPayPwdActivity instance, AccountPresenter value) {
    instance.presenter = value;
  }
}
