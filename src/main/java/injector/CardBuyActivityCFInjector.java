package injector;

import com.sysavex.tianshui.ui.activity.CardBuyActivityCF;

import app.presenter.ActivityLifecyclePresenter;
import app.presenter.CardPresenter;
import app.presenter.PayPresenter;

import d6.a_2;

/** Injector for CardBuyActivityCF */
public final class CardBuyActivityCFInjector implements a_2<CardBuyActivityCF> {
  public static void injectLifecyclePresenter(CardBuyActivityCF instance, ActivityLifecyclePresenter value) {
    instance.lifecyclePresenter = value;
  }

  public static void injectCardBuyCFPresenter(CardBuyActivityCF instance, CardPresenter value) {
    instance.cardBuyPresenter = value;
  }

  public static void injectPayPresenter(CardBuyActivityCF instance, PayPresenter value) {
    instance.payPresenter = value;
  }
}
