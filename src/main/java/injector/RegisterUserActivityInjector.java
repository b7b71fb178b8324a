/*
 * Supplies a RegisterUserActivity with an ActivityLifecyclePresenter and a RegisterUserPresenter,
 * one static method per field, each a plain assignment.
 */
package injector;

import com.sysavex.tianshui.ui.activity.RegisterUserActivity;

import app.presenter.ActivityLifecyclePresenter;
import app.presenter.RegisterUserPresenter;

/** Injector for RegisterUserActivity */
public final class RegisterUserActivityInjector implements MembersInjector<RegisterUserActivity> {
  /**
   * The ActivityLifecyclePresenter lands in cardPresenter, not in a lifecycle-named field.
   */
  public static void injectE(RegisterUserActivity instance, ActivityLifecyclePresenter value) {
    instance.cardPresenter = value;
  }

  public static void injectD(RegisterUserActivity instance, RegisterUserPresenter value) {
    instance.registerPresenter = value;
  }
}
