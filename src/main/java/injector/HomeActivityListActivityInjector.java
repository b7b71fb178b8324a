/*
 * Two static setters give HomeActivityListActivity its ActivityPresenter and ActivityAdapter by
 * direct field assignment. The calls are independent, and any order works.
 */
package injector;

import com.sysavex.tianshui.ui.activity.HomeActivityListActivity;

import app.adapter.ActivityAdapter;
import app.presenter.ActivityPresenter;

/** Injector for HomeActivityListActivity */
public final class HomeActivityListActivityInjector implements MembersInjector<HomeActivityListActivity> {
  public static void injectPresenter(HomeActivityListActivity instance, ActivityPresenter value) {
    instance.presenter = value;
  }

  public static void injectAdapter(HomeActivityListActivity instance, ActivityAdapter value) {
    instance.adapter = value;
  }
}
