/*
 * Gives a ViolationsListActivity its ViolationsListPresenter by writing it directly into the
 * presenter field, replacing any earlier value.
 */
package injector;

import com.sysavex.tianshui.ui.activity.ViolationsListActivity;

import presenter.ViolationsListPresenter;

/** Injector for ViolationsListActivity */
public final class ViolationsListActivityInjector implements MembersInjector<ViolationsListActivity> {
  public static void injectD(ViolationsListActivity instance, ViolationsListPresenter value) {
    instance.presenter = value;
  }
}
