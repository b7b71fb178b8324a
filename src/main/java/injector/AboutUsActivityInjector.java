package injector;

import com.sysavex.tianshui.ui.activity.AboutUsActivity;

import app.presenter.UpdateApkPresenter;

import d6.a_2;

/** Injector for AboutUsActivity */
public final class AboutUsActivityInjector implements a_2<AboutUsActivity> {
  /**
   * Sets presenter to the UpdateApkPresenter given.
   */
  public static void injectD(AboutUsActivity instance, UpdateApkPresenter value) {
    instance.presenter = value;
  }
}
