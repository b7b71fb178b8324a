/*
 * Hands a RegisterPresenter to a RegisterActivity, where injectD writes it directly into presenter
 * and replaces whatever was stored before.
 */
package injector;

import com.sysavex.tianshui.ui.activity.RegisterActivity;

import app.presenter.RegisterPresenter;

/** Injector for RegisterActivity */
public final class RegisterActivityInjector implements MembersInjector<RegisterActivity> {
  /**
   * Sets presenter.
   */
  public static void injectD(RegisterActivity instance, RegisterPresenter value) {
    instance.presenter = value;
  }
}
