package injector;

import com.sysavex.tianshui.ui.activity.PayOkActivity;

import app.presenter.PayOkPresenter;

import d6.a_2;

/** Injector for PayOkActivity */
public final class PayOkActivityInjector implements a_2<PayOkActivity> {
  /**
   * Assigns the PayOkPresenter to presenter directly.
   */
  public static void injectD(PayOkActivity instance, PayOkPresenter value) {
    instance.presenter = value;
  }
}
