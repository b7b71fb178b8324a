/*
 * Gives SuggestActivity its SuggestPresenter and adapter by plain field writes; injectAdapter
 * stores the SuggestAdapter in the field typeAdapter.
 */
package injector;

import com.sysavex.tianshui.ui.activity.SuggestActivity;

import app.adapter.SuggestAdapter;
import app.presenter.SuggestPresenter;

/** Injector for SuggestActivity */
public final class SuggestActivityInjector implements MembersInjector<SuggestActivity> {
  public static void injectPresenter(SuggestActivity instance, SuggestPresenter value) {
    instance.presenter = value;
  }

  public static void injectAdapter(SuggestActivity instance, SuggestAdapter value) {
    instance.typeAdapter = value;
  }
}
