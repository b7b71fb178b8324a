/*
 * Hands a BalanceDetailsPresenter to a BalanceDetialsActivity by assigning it to the presenter
 * field, and a null value is stored as is.
 */
package injector;

import com.sysavex.tianshui.ui.activity.BalanceDetialsActivity;

import app.presenter.BalanceDetailsPresenter;

/** Injector for BalanceDetialsActivity */
public final class BalanceDetialsActivityInjector implements MembersInjector<BalanceDetialsActivity> {
  public static void injectE(BalanceDetialsActivity instance, BalanceDetailsPresenter value) {
    instance.presenter = value;
  }
}
