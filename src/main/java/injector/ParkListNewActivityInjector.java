package injector;

import com.sysavex.tianshui.ui.activity.ParkListNewActivity;

import app.presenter.FreeParkingSpacePresenter;
import app.presenter.ParkInfoPresenter;

/** Injector for ParkListNewActivity */
public final class ParkListNewActivityInjector implements MembersInjector<ParkListNewActivity> {
  /**
   * Sets the activity's presenter field; the value is stored as given, null included.
   */
  public static void injectD(ParkListNewActivity instance, FreeParkingSpacePresenter value) {
    instance.presenter = value;
  }

  /** Sets the park list's ParkInfoPresenter field, which lists the parks. */
  public static void injectParkInfoPresenter(ParkListNewActivity instance, ParkInfoPresenter value) {
    instance.parkInfoPresenter = value;
  }
}
