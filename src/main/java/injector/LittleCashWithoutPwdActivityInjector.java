package injector;

import com.sysavex.tianshui.ui.activity.LittleCashWithoutPwdActivity;

import app.presenter.LittleCashPresenter;

import d6.a_2;

/** Injector for LittleCashWithoutPwdActivity */
public final class LittleCashWithoutPwdActivityInjector implements a_2<LittleCashWithoutPwdActivity> {
  public static void injectPresenter(LittleCashWithoutPwdActivity instance, LittleCashPresenter value) {
    instance.presenter = value;
  }
}
