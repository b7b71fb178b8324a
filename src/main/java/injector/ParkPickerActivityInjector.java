package injector;

import com.sysavex.tianshui.ui.activity.ParkPickerActivity;

import presenter.ParkPickerListPresenter;

import d6.a_2;

/** Injector for ParkPickerActivity */
public final class ParkPickerActivityInjector implements a_2<ParkPickerActivity> {
  /**
   * Sets presenter to the ParkPickerListPresenter given.
   */
  public static void injectD(ParkPickerActivity instance, ParkPickerListPresenter value) {
    instance.presenter = value;
  }
}
