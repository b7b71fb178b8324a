package injector;

import com.sysavex.tianshui.ui.activity.ShareActivity;

import app.presenter.SharePresenter;

import d6.a_2;

/** Injector for ShareActivity */
public final class ShareActivityInjector implements a_2<ShareActivity> {
  public static void injectPresenter(ShareActivity instance, SharePresenter value) {
    instance.presenter = value;
  }
}
