package injector;

import com.sysavex.tianshui.ui.activity.CardBuyActivity;

import app.adapter.CarPlateAdapter;
import app.presenter.ActivityLifecyclePresenter;
import app.presenter.PayPresenter;
import app.presenter.VipCardPresenter;

import d6.a_2;

/** Injector for CardBuyActivity */
public final class CardBuyActivityInjector implements a_2<CardBuyActivity> {
  /**
   * The ActivityLifecyclePresenter goes into vipCardPresenter, not a lifecycle-named field.
   */
  public static void injectR(CardBuyActivity instance, ActivityLifecyclePresenter value) {
    instance.vipCardPresenter = value;
  }

  public static void injectQ(CardBuyActivity instance, CarPlateAdapter value) {
    instance.carNumAdapter = value;
  }

  public static void injectT(CardBuyActivity instance, PayPresenter value) {
    instance.payPresenter = value;
  }

  /**
   * The VipCardPresenter goes into orderPresenter.
   */
  public static void injectS(CardBuyActivity instance, VipCardPresenter value) {
    instance.orderPresenter = value;
  }
}
