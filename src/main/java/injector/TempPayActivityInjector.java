/*
 * Stores the given PayPresenter2 in a TempPayActivity's payPresenter field by direct assignment in
 * injectE.
 */
package injector;

import com.sysavex.tianshui.ui.activity.TempPayActivity;

import app.presenter.PayPresenter2;

/** Injector for TempPayActivity */
public final class TempPayActivityInjector implements MembersInjector<TempPayActivity> {
  public static void injectE(TempPayActivity instance, PayPresenter2 value) {
    instance.payPresenter = value;
  }
}
