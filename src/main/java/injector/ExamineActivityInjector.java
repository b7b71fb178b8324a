package injector;

import com.sysavex.tianshui.ui.activity.ExamineActivity;

import app.presenter.CarBindPresenter;

import d6.a_2;

/** Injector for ExamineActivity */
public final class ExamineActivityInjector implements a_2<ExamineActivity> {
  public static void injectPresenter(ExamineActivity instance, CarBindPresenter value) {
    instance.presenter = value;
  }
}
