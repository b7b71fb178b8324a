package injector;

import com.sysavex.tianshui.ui.activity.PayOrderBackActivity;

import app.presenter.PayOrderBackPresenter;

import d6.a_2;

/** Injector for PayOrderBackActivity */
public final class PayOrderBackActivityInjector implements a_2<PayOrderBackActivity> {
  public static void injectPresenter(PayOrderBackActivity instance, PayOrderBackPresenter value) {
    instance.presenter = value;
  }
}
