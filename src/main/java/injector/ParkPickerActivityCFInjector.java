package injector;

import com.sysavex.tianshui.ui.activity.ParkPickerActivityCF;

import app.presenter.ParkPickerPresenter;

import d6.a_2;

/** Injector for ParkPickerActivityCF */
public final class ParkPickerActivityCFInjector implements a_2<ParkPickerActivityCF> {
  /**
   * Sets presenter to the given ParkPickerPresenter without checks.
   */
  public static void injectD(ParkPickerActivityCF instance, ParkPickerPresenter value) {
    instance.presenter = value;
  }
}
