/*
 * Hands an IntegralDetailsPresenter to an IntegralDetialsActivity by assigning it straight to the
 * presenter field, overwriting any earlier value.
 */
package injector;

import com.sysavex.tianshui.ui.activity.IntegralDetialsActivity;

import app.presenter.IntegralDetailsPresenter;

/** Injector for IntegralDetialsActivity */
public final class IntegralDetialsActivityInjector implements MembersInjector<IntegralDetialsActivity> {
  public static void injectE(IntegralDetialsActivity instance, IntegralDetailsPresenter value) {
    instance.presenter = value;
  }
}
