/*
 * Writes a SuggestMyPresenter into SuggestMyActivity's presenter field by direct assignment,
 * replacing any earlier value.
 */
package injector;

import com.sysavex.tianshui.ui.activity.SuggestMyActivity;

import app.presenter.SuggestMyPresenter;

/** Injector for SuggestMyActivity */
public final class SuggestMyActivityInjector implements MembersInjector<SuggestMyActivity> {
  public static void injectPresenter(SuggestMyActivity instance, SuggestMyPresenter value) {
    instance.presenter = value;
  }
}
