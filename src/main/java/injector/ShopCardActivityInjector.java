/*
 * Writes a ShopCardPresenter into ShopCardActivity's presenter field by plain assignment,
 * replacing any earlier value.
 */
package injector;

import com.sysavex.tianshui.ui.activity.ShopCardActivity;

import app.presenter.ShopCardPresenter;

/** Injector for ShopCardActivity */
public final class ShopCardActivityInjector implements MembersInjector<ShopCardActivity> {
  public static void injectPresenter(ShopCardActivity instance, ShopCardPresenter value) {
    instance.presenter = value;
  }
}
