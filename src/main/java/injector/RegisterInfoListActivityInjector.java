package injector;

import com.sysavex.tianshui.ui.activity.RegisterInfoListActivity;

import app.presenter.RegisterInfoPresenter;

import d6.a_2;

/** Injector for RegisterInfoListActivity */
public final class RegisterInfoListActivityInjector implements a_2<RegisterInfoListActivity> {
  /**
   * Stores the RegisterInfoPresenter in presenter, replacing any earlier value.
   */
  public static void injectE(RegisterInfoListActivity instance, RegisterInfoPresenter value) {
    instance.presenter = value;
  }
}
