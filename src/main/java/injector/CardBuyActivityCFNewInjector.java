/*
 * Three static setters assign the list, purchase and payment presenters of a CardBuyActivityCFNew
 * by plain field writes, in any order.
 */
package injector;

import com.sysavex.tianshui.ui.activity.CardBuyActivityCFNew;

import app.presenter.CardListPresenter;
import app.presenter.CardPresenter;
import app.presenter.PayPresenter;

/** Injector for CardBuyActivityCFNew */
public final class CardBuyActivityCFNewInjector implements MembersInjector<CardBuyActivityCFNew> {
  /**
   * The CardListPresenter lands in the field cardPresenter, while injectCardBuyCFPresenter puts
   * the CardPresenter in buyPresenter.
   */
  public static void injectCarListPresenter(CardBuyActivityCFNew instance, CardListPresenter value) {
    instance.cardPresenter = value;
  }

  public static void injectCardBuyCFPresenter(CardBuyActivityCFNew instance, CardPresenter value) {
    instance.buyPresenter = value;
  }

  public static void injectPayPresenter(CardBuyActivityCFNew instance, PayPresenter value) {
    instance.payPresenter = value;
  }
}
