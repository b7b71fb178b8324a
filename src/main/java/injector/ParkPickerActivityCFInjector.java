/*
 * Sets the presenter field of a ParkPickerActivityCF to the given ParkPickerPresenter by direct
 * assignment in injectD.
 */
package injector;

import com.sysavex.tianshui.ui.activity.ParkPickerActivityCF;

import app.presenter.ParkPickerPresenter;

/** Injector for ParkPickerActivityCF */
public final class ParkPickerActivityCFInjector implements MembersInjector<ParkPickerActivityCF> {
  public static void injectD(ParkPickerActivityCF instance, ParkPickerPresenter value) {
    instance.presenter = value;
  }
}
