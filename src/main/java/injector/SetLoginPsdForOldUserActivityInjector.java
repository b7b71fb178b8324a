package injector;

import com.sysavex.tianshui.ui.activity.SetLoginPsdForOldUserActivity;

import app.presenter.SetLoginPsdPresenter;

import d6.a_2;

/** Injector for SetLoginPsdForOldUserActivity */
public final class SetLoginPsdForOldUserActivityInjector implements a_2<SetLoginPsdForOldUserActivity> {
  /**
   * Stores the SetLoginPsdPresenter in presenter; a null argument is kept as null.
   */
  public static void injectD(SetLoginPsdForOldUserActivity instance, SetLoginPsdPresenter value) {
    instance.presenter = value;
  }
}
