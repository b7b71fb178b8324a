package injector;

import com.sysavex.tianshui.ui.activity.ParkPickerActivity;

import app.presenter.ParkPickerPresenter;

import d6.a_2;

/** Injector for ParkPickerActivity */
public final class ParkPickerActivityInjector implements a_2<ParkPickerActivity> {
  /**
   * Sets presenter to the ParkPickerPresenter given.
   */
  public static void injectD(ParkPickerActivity instance, ParkPickerPresenter value) {
    instance.presenter = value;
  }
}
