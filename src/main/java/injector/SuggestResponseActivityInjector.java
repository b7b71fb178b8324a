/*
 * Writes a SuggestPresenter into SuggestResponseActivity's presenter field, the same presenter
 * type that SuggestActivity receives.
 */
package injector;

import com.sysavex.tianshui.ui.activity.SuggestResponseActivity;

import app.presenter.SuggestPresenter;

/** Injector for SuggestResponseActivity */
public final class SuggestResponseActivityInjector implements MembersInjector<SuggestResponseActivity> {
  public static void injectPresenter(SuggestResponseActivity instance, SuggestPresenter value) {
    instance.presenter = value;
  }
}
