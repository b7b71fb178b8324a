/*
 * Supplies a QuickLoginActivity with both login presenters, each through its own static method
 * that writes one field.
 */
package injector;

import com.sysavex.tianshui.ui.activity.QuickLoginActivity;

import app.presenter.LoginPresenter;
import app.presenter.LoginPresenter2;

/** Injector for QuickLoginActivity */
public final class QuickLoginActivityInjector implements MembersInjector<QuickLoginActivity> {
  public static void injectE(QuickLoginActivity instance, LoginPresenter value) {
    instance.loginPresenter = value;
  }

  /**
   * The LoginPresenter2 goes into quickLoginPresenter, separate from loginPresenter.
   */
  public static void injectD(QuickLoginActivity instance, LoginPresenter2 value) {
    instance.quickLoginPresenter = value;
  }
}
