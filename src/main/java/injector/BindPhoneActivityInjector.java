package injector;

import com.sysavex.tianshui.ui.activity.BindPhoneActivity;

import app.presenter.BindPhonePresenter;

import d6.a_2;

/** Injector for BindPhoneActivity */
public final class BindPhoneActivityInjector implements a_2<BindPhoneActivity> {
  /**
   * Overwrites presenter with the given BindPhonePresenter.
   */
  public static void injectD(BindPhoneActivity instance, BindPhonePresenter value) {
    instance.presenter = value;
  }
}
