package injector;

import com.sysavex.tianshui.ui.activity.RegisterActivity;

import presenter.RegisterPresenter;

import d6.a_2;

/** Injector for RegisterActivity */
public final class RegisterActivityInjector implements a_2<RegisterActivity> {
  /**
   * Sets registerPresenter, not a field named presenter.
   */
  public static void injectD(RegisterActivity instance, RegisterPresenter value) {
    instance.registerPresenter = value;
  }
}
