/*
 * Gives a BindPhoneActivity its BindPhonePresenter by plain assignment to presenter, overwriting
 * whatever the field held before.
 */
package injector;

import com.sysavex.tianshui.ui.activity.BindPhoneActivity;

import app.presenter.BindPhonePresenter;

/** Injector for BindPhoneActivity */
public final class BindPhoneActivityInjector implements MembersInjector<BindPhoneActivity> {
  public static void injectD(BindPhoneActivity instance, BindPhonePresenter value) {
    instance.presenter = value;
  }
}
