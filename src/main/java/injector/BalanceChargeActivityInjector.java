/*
 * Supplies a BalanceChargeActivity with its ChargePriceAdapter and BalanceChargePresenter, each
 * through its own static method that assigns one field.
 */
package injector;

import com.sysavex.tianshui.ui.activity.BalanceChargeActivity;

import app.adapter.ChargePriceAdapter;
import app.presenter.BalanceChargePresenter;

/** Injector for BalanceChargeActivity */
public final class BalanceChargeActivityInjector implements MembersInjector<BalanceChargeActivity> {
  /**
   * Assigns adapter only; the presenter is set by injectD.
   */
  public static void injectE(BalanceChargeActivity instance, ChargePriceAdapter value) {
    instance.adapter = value;
  }

  public static void injectD(BalanceChargeActivity instance, BalanceChargePresenter value) {
    instance.presenter = value;
  }
}
