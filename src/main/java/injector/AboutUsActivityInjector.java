/*
 * Sets the UpdateApkPresenter that an AboutUsActivity uses by writing it straight into the
 * activity's presenter field.
 */
package injector;

import com.sysavex.tianshui.ui.activity.AboutUsActivity;

import app.presenter.UpdateApkPresenter;

/** Injector for AboutUsActivity */
public final class AboutUsActivityInjector implements MembersInjector<AboutUsActivity> {
  public static void injectD(AboutUsActivity instance, UpdateApkPresenter value) {
    instance.presenter = value;
  }
}
