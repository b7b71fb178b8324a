/*
 * Gives an AuthenticationActivity its UserPresenter by writing the value directly into the
 * presenter field, with no checks.
 */
package injector;

import com.sysavex.tianshui.ui.activity.AuthenticationActivity;

import presenter.UserPresenter;

/** Injector for AuthenticationActivity */
public final class AuthenticationActivityInjector implements MembersInjector<AuthenticationActivity> {
  public static void injectD(AuthenticationActivity instance, UserPresenter value) {
    instance.presenter = value;
  }
}
