/*
 * Sets a ViolationsActivity's presenter field to the given ViolationsPresenter by direct
 * assignment in injectD.
 */
package injector;

import com.sysavex.tianshui.ui.activity.ViolationsActivity;

import presenter.ViolationsPresenter;

/** Injector for ViolationsActivity */
public final class ViolationsActivityInjector implements MembersInjector<ViolationsActivity> {
  public static void injectD(ViolationsActivity instance, ViolationsPresenter value) {
    instance.presenter = value;
  }
}
