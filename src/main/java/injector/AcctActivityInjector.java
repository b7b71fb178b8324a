/*
 * Puts an AcctPresenter into an AcctActivity by assigning it directly to the activity's presenter
 * field.
 */
package injector;

import com.sysavex.tianshui.ui.activity.AcctActivity;

import app.presenter.AcctPresenter;

/** Injector for AcctActivity */
public final class AcctActivityInjector implements MembersInjector<AcctActivity> {
  public static void injectE(AcctActivity instance, AcctPresenter value) {
    instance.presenter = value;
  }
}
