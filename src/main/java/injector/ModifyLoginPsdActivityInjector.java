/*
 * Writes a ModifyLoginPsdPresenter into ModifyLoginPsdActivity's presenter field by direct
 * assignment, replacing any earlier value.
 */
package injector;

import com.sysavex.tianshui.ui.activity.ModifyLoginPsdActivity;

import app.presenter.ModifyLoginPsdPresenter;

/** Injector for ModifyLoginPsdActivity */
public final class ModifyLoginPsdActivityInjector implements MembersInjector<ModifyLoginPsdActivity> {
  public static void injectPresenter(ModifyLoginPsdActivity instance, ModifyLoginPsdPresenter value) {
    instance.presenter = value;
  }
}
