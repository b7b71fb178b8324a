package injector;

import com.sysavex.tianshui.ui.activity.SuggestResponseActivity;

import app.presenter.SuggestPresenter;

import d6.a_2;

/** Injector for SuggestResponseActivity */
public final class SuggestResponseActivityInjector implements a_2<SuggestResponseActivity> {
  public static void injectPresenter(SuggestResponseActivity instance, SuggestPresenter value) {
    instance.presenter = value;
  }
}
