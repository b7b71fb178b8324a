/*
 * Provides the four dependencies of a CardBuyActivity, each through one static method: three
 * presenters go into fields and the CarPlateAdapter goes through a setter.
 */
package injector;

import com.sysavex.tianshui.ui.activity.CardBuyActivity;

import app.adapter.CarPlateAdapter;
import app.presenter.ActivityLifecyclePresenter;
import app.presenter.PayPresenter;
import app.presenter.VipCardPresenter;

/** Injector for CardBuyActivity */
public final class CardBuyActivityInjector implements MembersInjector<CardBuyActivity> {
  /**
   * The ActivityLifecyclePresenter goes into orderPresenter, not a lifecycle-named field.
   */
  public static void injectR(CardBuyActivity instance, ActivityLifecyclePresenter value) {
    instance.orderPresenter = value;
  }

  /**
   * Unlike the other three, this goes through setCarNumAdapter, so any work that setter does runs
   * here too.
   */
  public static void injectQ(CardBuyActivity instance, CarPlateAdapter value) {
    instance.setCarNumAdapter(value);
  }

  public static void injectT(CardBuyActivity instance, PayPresenter value) {
    instance.payPresenter = value;
  }

  /**
   * The VipCardPresenter goes into vipCardPresenter.
   */
  public static void injectS(CardBuyActivity instance, VipCardPresenter value) {
    instance.vipCardPresenter = value;
  }
}
