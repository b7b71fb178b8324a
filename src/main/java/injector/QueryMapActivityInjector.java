package injector;

import com.sysavex.tianshui.ui.activity.QueryMapActivity;

import app.presenter.QueryMapPresenter;

import d6.a_2;

/** Injector for QueryMapActivity */
public final class QueryMapActivityInjector implements a_2<QueryMapActivity> {
  /**
   * Overwrites presenter with the given QueryMapPresenter.
   */
  public static void injectE(QueryMapActivity instance, QueryMapPresenter value) {
    instance.presenter = value;
  }
}
