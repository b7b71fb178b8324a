package injector;

import com.sysavex.tianshui.ui.activity.ParkPickerActivity;

import app.presenter.ParkPickerPresenter;

/** Injector for ParkPickerActivity */
public final class ParkPickerActivityInjector implements MembersInjector<ParkPickerActivity> {
  /**
   * Sets presenter to the ParkPickerPresenter given.
   */
  public static void injectD(ParkPickerActivity instance, ParkPickerPresenter value) {
    instance.presenter = value;
  }
}
