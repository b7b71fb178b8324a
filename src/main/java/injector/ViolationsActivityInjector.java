package injector;

import com.sysavex.tianshui.ui.activity.ViolationsActivity;

import presenter.ViolationsPresenter;

import d6.a_2;

/** Injector for ViolationsActivity */
public final class ViolationsActivityInjector implements a_2<ViolationsActivity> {
  /**
   * Assigns presenter directly; each call overwrites the previous one.
   */
  public static void injectD(ViolationsActivity instance, ViolationsPresenter value) {
    instance.presenter = value;
  }
}
