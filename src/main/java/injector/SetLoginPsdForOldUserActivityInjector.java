/*
 * Gives a SetLoginPsdForOldUserActivity its SetLoginPsdPresenter by writing the value straight
 * into the presenter field, overwriting any earlier value.
 */
package injector;

import com.sysavex.tianshui.ui.activity.SetLoginPsdForOldUserActivity;

import app.presenter.SetLoginPsdPresenter;

/** Injector for SetLoginPsdForOldUserActivity */
public final class SetLoginPsdForOldUserActivityInjector implements MembersInjector<SetLoginPsdForOldUserActivity> {
  public static void injectD(SetLoginPsdForOldUserActivity instance, SetLoginPsdPresenter value) {
    instance.presenter = value;
  }
}
