/*
 * Sets a NewsListActivity's presenter field to the given NewsPresenter by direct assignment in
 * injectE.
 */
package injector;

import com.sysavex.tianshui.ui.activity.NewsListActivity;

import app.presenter.NewsPresenter;

/** Injector for NewsListActivity */
public final class NewsListActivityInjector implements MembersInjector<NewsListActivity> {
  public static void injectE(NewsListActivity instance, NewsPresenter value) {
    instance.presenter = value;
  }
}
