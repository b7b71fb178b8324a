package injector;

import com.sysavex.tianshui.ui.activity.CardInfoSelectMyActivity;

import app.presenter.VipAreaPresenter;

import d6.a_2;

/** Injector for CardInfoSelectMyActivity */
public final class CardInfoSelectMyActivityInjector implements a_2<CardInfoSelectMyActivity> {
  /**
   * Stores the VipAreaPresenter in presenter without any checks.
   */
  public static void injectE(CardInfoSelectMyActivity instance, VipAreaPresenter value) {
    instance.presenter = value;
  }
}
