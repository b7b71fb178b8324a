/*
 * Three static setters write a CardBuyActivityCF's lifecycle, card-buying and payment presenters
 * straight into its fields. They are independent of each other and of call order.
 */
package injector;

import com.sysavex.tianshui.ui.activity.CardBuyActivityCF;

import app.presenter.ActivityLifecyclePresenter;
import app.presenter.CardPresenter;
import app.presenter.PayPresenter;

/** Injector for CardBuyActivityCF */
public final class CardBuyActivityCFInjector implements MembersInjector<CardBuyActivityCF> {
  public static void injectLifecyclePresenter(CardBuyActivityCF instance, ActivityLifecyclePresenter value) {
    instance.lifecyclePresenter = value;
  }

  /**
   * The CardPresenter goes into the field named cardBuyPresenter.
   */
  public static void injectCardBuyCFPresenter(CardBuyActivityCF instance, CardPresenter value) {
    instance.cardBuyPresenter = value;
  }

  public static void injectPayPresenter(CardBuyActivityCF instance, PayPresenter value) {
    instance.payPresenter = value;
  }
}
