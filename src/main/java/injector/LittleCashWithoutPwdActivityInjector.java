/*
 * Assigns a LittleCashPresenter to the screen's presenter field by plain assignment; the price
 * screen's injector takes the same presenter type.
 */
package injector;

import com.sysavex.tianshui.ui.activity.LittleCashWithoutPwdActivity;

import app.presenter.LittleCashPresenter;

/** Injector for LittleCashWithoutPwdActivity */
public final class LittleCashWithoutPwdActivityInjector implements MembersInjector<LittleCashWithoutPwdActivity> {
  public static void injectPresenter(LittleCashWithoutPwdActivity instance, LittleCashPresenter value) {
    instance.presenter = value;
  }
}
