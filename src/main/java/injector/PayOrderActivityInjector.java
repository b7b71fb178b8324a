package injector;

import com.sysavex.tianshui.ui.activity.PayOrderActivity;

import app.presenter.PayOrderPresenter;

import d6.a_2;

/** Injector for PayOrderActivity */
public final class PayOrderActivityInjector implements a_2<PayOrderActivity> {
  /**
   * Sets presenter to the PayOrderPresenter given.
   */
  public static void injectW(PayOrderActivity instance, PayOrderPresenter value) {
    instance.presenter = value;
  }
}
