package injector;

import com.sysavex.tianshui.ui.activity.BerthInfoActivity;

import presenter.BerthInfoPresenter;

import d6.a_2;

/** Injector for BerthInfoActivity */
public final class BerthInfoActivityInjector implements a_2<BerthInfoActivity> {
  /**
   * Overwrites presenter with the given BerthInfoPresenter.
   */
  public static void injectE(BerthInfoActivity instance, BerthInfoPresenter value) {
    instance.presenter = value;
  }
}
