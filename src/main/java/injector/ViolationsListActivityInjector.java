package injector;

import com.sysavex.tianshui.ui.activity.ViolationsListActivity;

import presenter.ViolationsListPresenter;

import d6.a_2;

/** Injector for ViolationsListActivity */
public final class ViolationsListActivityInjector implements a_2<ViolationsListActivity> {
  /**
   * Overwrites presenter with the given ViolationsListPresenter.
   */
  public static void injectD(ViolationsListActivity instance, ViolationsListPresenter value) {
    instance.presenter = value;
  }
}
