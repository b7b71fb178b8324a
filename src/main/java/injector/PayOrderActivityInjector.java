/*
 * Stores the given PayOrderPresenter in a PayOrderActivity's presenter field through injectW, a
 * single direct assignment.
 */
package injector;

import com.sysavex.tianshui.ui.activity.PayOrderActivity;

import app.presenter.PayOrderPresenter;

/** Injector for PayOrderActivity */
public final class PayOrderActivityInjector implements MembersInjector<PayOrderActivity> {
  public static void injectW(PayOrderActivity instance, PayOrderPresenter value) {
    instance.presenter = value;
  }
}
