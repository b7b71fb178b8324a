/*
 * Supplies a CardMineActivity with a VipCardAdapter3 and a VipCardPresenter, each by direct
 * assignment to the adapter or presenter field.
 */
package injector;

import com.sysavex.tianshui.ui.activity.CardMineActivity;

import app.adapter.VipCardAdapter3;
import app.presenter.VipCardPresenter;

/** Injector for CardMineActivity */
public final class CardMineActivityInjector implements MembersInjector<CardMineActivity> {
  public static void injectE(CardMineActivity instance, VipCardAdapter3 value) {
    instance.adapter = value;
  }

  public static void injectD(CardMineActivity instance, VipCardPresenter value) {
    instance.presenter = value;
  }
}
