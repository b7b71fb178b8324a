/*
 * Gives a QuickLoginNextActivity a LoginPresenter2 by direct assignment to its presenter field,
 * with no null check on either argument.
 */
package injector;

import com.sysavex.tianshui.ui.activity.QuickLoginNextActivity;

import app.presenter.LoginPresenter2;

/** Injector for QuickLoginNextActivity */
public final class QuickLoginNextActivityInjector implements MembersInjector<QuickLoginNextActivity> {
  public static void injectD(QuickLoginNextActivity instance, LoginPresenter2 value) {
    instance.presenter = value;
  }
}
