/*
 * Two setters fill LoginActivity's presenters by plain assignment. injectQuickLoginPresenter
 * stores the LoginPresenter2 in loginPresenter, and injectLoginPresenter stores the LoginPresenter
 * in quickLoginPresenter.
 */
package injector;

import com.sysavex.tianshui.ui.activity.LoginActivity;

import app.presenter.LoginPresenter2;
import app.presenter.LoginPresenter;

/** Injector for LoginActivity */
public final class LoginActivityInjector implements MembersInjector<LoginActivity> {
  public static void injectQuickLoginPresenter(LoginActivity instance, LoginPresenter2 value) {
    instance.loginPresenter = value;
  }

  public static void injectLoginPresenter(LoginActivity instance, LoginPresenter value) {
    instance.quickLoginPresenter = value;
  }
}
