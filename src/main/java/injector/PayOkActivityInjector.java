/*
 * Gives a PayOkActivity its PayOkPresenter by assigning the value directly to the presenter field.
 */
package injector;

import com.sysavex.tianshui.ui.activity.PayOkActivity;

import app.presenter.PayOkPresenter;

/** Injector for PayOkActivity */
public final class PayOkActivityInjector implements MembersInjector<PayOkActivity> {
  public static void injectD(PayOkActivity instance, PayOkPresenter value) {
    instance.presenter = value;
  }
}
