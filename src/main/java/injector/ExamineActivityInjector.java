/*
 * Assigns a CarBindPresenter to ExamineActivity's presenter field; the car add and car manager
 * injectors take the same presenter type.
 */
package injector;

import com.sysavex.tianshui.ui.activity.ExamineActivity;

import app.presenter.CarBindPresenter;

/** Injector for ExamineActivity */
public final class ExamineActivityInjector implements MembersInjector<ExamineActivity> {
  public static void injectPresenter(ExamineActivity instance, CarBindPresenter value) {
    instance.presenter = value;
  }
}
