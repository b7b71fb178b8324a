/*
 * Writes a PayOrderBackPresenter into PayOrderBackActivity's presenter field by direct assignment,
 * replacing any earlier value.
 */
package injector;

import com.sysavex.tianshui.ui.activity.PayOrderBackActivity;

import app.presenter.PayOrderBackPresenter;

/** Injector for PayOrderBackActivity */
public final class PayOrderBackActivityInjector implements MembersInjector<PayOrderBackActivity> {
  public static void injectPresenter(PayOrderBackActivity instance, PayOrderBackPresenter value) {
    instance.presenter = value;
  }
}
