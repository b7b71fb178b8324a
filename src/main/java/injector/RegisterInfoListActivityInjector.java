/*
 * Sets a RegisterInfoListActivity's presenter field to the given RegisterInfoPresenter by plain
 * assignment in injectE, and a null is stored as given.
 */
package injector;

import com.sysavex.tianshui.ui.activity.RegisterInfoListActivity;

import app.presenter.RegisterInfoPresenter;

/** Injector for RegisterInfoListActivity */
public final class RegisterInfoListActivityInjector implements MembersInjector<RegisterInfoListActivity> {
  public static void injectE(RegisterInfoListActivity instance, RegisterInfoPresenter value) {
    instance.presenter = value;
  }
}
