/*
 * Sets a QueryMapActivity's presenter field to the given QueryMapPresenter by direct assignment,
 * overwriting any previous value.
 */
package injector;

import com.sysavex.tianshui.ui.activity.QueryMapActivity;

import app.presenter.QueryMapPresenter;

/** Injector for QueryMapActivity */
public final class QueryMapActivityInjector implements MembersInjector<QueryMapActivity> {
  public static void injectE(QueryMapActivity instance, QueryMapPresenter value) {
    instance.presenter = value;
  }
}
