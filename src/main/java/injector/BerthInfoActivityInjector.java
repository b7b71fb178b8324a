/*
 * Sets a BerthInfoActivity's presenter field to the given BerthInfoPresenter, and the previous
 * value, if any, is simply overwritten.
 */
package injector;

import com.sysavex.tianshui.ui.activity.BerthInfoActivity;

import presenter.BerthInfoPresenter;

/** Injector for BerthInfoActivity */
public final class BerthInfoActivityInjector implements MembersInjector<BerthInfoActivity> {
  public static void injectE(BerthInfoActivity instance, BerthInfoPresenter value) {
    instance.presenter = value;
  }
}
