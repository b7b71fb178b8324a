package injector;

import com.sysavex.tianshui.ui.activity.SuggestMyActivity;

import app.presenter.SuggestMyPresenter;

import d6.a_2;

/** Injector for SuggestMyActivity */
public final class SuggestMyActivityInjector implements a_2<SuggestMyActivity> {
  public static void injectPresenter(SuggestMyActivity instance, SuggestMyPresenter value) {
    instance.presenter = value;
  }
}
