/*
 * Sets a CardInfoSelectMyActivity's presenter field to the given VipAreaPresenter by direct
 * assignment, with no null check.
 */
package injector;

import com.sysavex.tianshui.ui.activity.CardInfoSelectMyActivity;

import app.presenter.VipAreaPresenter;

/** Injector for CardInfoSelectMyActivity */
public final class CardInfoSelectMyActivityInjector implements MembersInjector<CardInfoSelectMyActivity> {
  public static void injectE(CardInfoSelectMyActivity instance, VipAreaPresenter value) {
    instance.presenter = value;
  }
}
