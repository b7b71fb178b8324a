package injector;

import com.sysavex.tianshui.ui.activity.RegisterActivity;

import app.presenter.RegisterPresenter;

import d6.a_2;

/** Injector for RegisterActivity */
public final class RegisterActivityInjector implements a_2<RegisterActivity> {
  /**
   * Sets presenter.
   */
  public static void injectD(RegisterActivity instance, RegisterPresenter value) {
    instance.presenter = value;
  }
}
