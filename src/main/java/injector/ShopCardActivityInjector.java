package injector;

import com.sysavex.tianshui.ui.activity.ShopCardActivity;

import app.presenter.ShopCardPresenter;

import d6.a_2;

/** Injector for ShopCardActivity */
public final class ShopCardActivityInjector implements a_2<ShopCardActivity> {
  public static void injectPresenter(ShopCardActivity instance, ShopCardPresenter value) {
    instance.presenter = value;
  }
}
