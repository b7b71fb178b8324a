/*
 * Supplies a RegisterShopActivity with an ActivityLifecyclePresenter and a RegisterUserPresenter,
 * each through one static method that assigns a single field.
 */
package injector;

import com.sysavex.tianshui.ui.activity.RegisterShopActivity;

import app.presenter.ActivityLifecyclePresenter;
import app.presenter.RegisterUserPresenter;

/** Injector for RegisterShopActivity */
public final class RegisterShopActivityInjector implements MembersInjector<RegisterShopActivity> {
  /**
   * Stored in lifecyclePresenter, while injectD fills presenter.
   */
  public static void injectE(RegisterShopActivity instance, ActivityLifecyclePresenter value) {
    instance.lifecyclePresenter = value;
  }

  public static void injectD(RegisterShopActivity instance, RegisterUserPresenter value) {
    instance.presenter = value;
  }
}
