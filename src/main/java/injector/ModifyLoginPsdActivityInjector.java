package injector;

import com.sysavex.tianshui.ui.activity.ModifyLoginPsdActivity;

import app.presenter.ModifyLoginPsdPresenter;

import d6.a_2;

/** Injector for ModifyLoginPsdActivity */
public final class ModifyLoginPsdActivityInjector implements a_2<ModifyLoginPsdActivity> {
  public static void injectPresenter(ModifyLoginPsdActivity instance, ModifyLoginPsdPresenter value) {
    instance.presenter = value;
  }
}
