/*
 * Two static setters give LittleCashPriceActivity its PettyPlateAdapter and LittleCashPresenter by
 * direct field assignment. They are independent of each other, so any order works.
 */
package injector;

import com.sysavex.tianshui.ui.activity.LittleCashPriceActivity;

import app.adapter.PettyPlateAdapter;
import app.presenter.LittleCashPresenter;

/** Injector for LittleCashPriceActivity */
public final class LittleCashPriceActivityInjector implements MembersInjector<LittleCashPriceActivity> {
  public static void injectAdapter(LittleCashPriceActivity instance, PettyPlateAdapter value) {
    instance.adapter = value;
  }

  public static void injectPresenter(LittleCashPriceActivity instance, LittleCashPresenter value) {
    instance.presenter = value;
  }
}
