/*
 * Sets the three dependencies of an IndexActivity, each through its own static method with a plain
 * field assignment.
 */
package injector;

import com.sysavex.tianshui.ui.activity.IndexActivity;

import app.adapter.ActivityTabAdapter;
import app.presenter.MainPresenter;
import app.presenter.UpdateApkPresenter;

/** Injector for IndexActivity */
public final class IndexActivityInjector implements MembersInjector<IndexActivity> {
  public static void injectD(IndexActivity instance, ActivityTabAdapter value) {
    instance.pagerAdapter = value;
  }

  public static void injectE(IndexActivity instance, MainPresenter value) {
    instance.presenter = value;
  }

  /**
   * The UpdateApkPresenter is stored in trackManager, not in a field named after it.
   */
  public static void injectF(IndexActivity instance, UpdateApkPresenter value) {
    instance.trackManager = value;
  }
}
