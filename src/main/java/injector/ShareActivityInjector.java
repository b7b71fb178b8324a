/*
 * Writes a SharePresenter into ShareActivity's presenter field by plain assignment, replacing any
 * earlier value.
 */
package injector;

import com.sysavex.tianshui.ui.activity.ShareActivity;

import app.presenter.SharePresenter;

/** Injector for ShareActivity */
public final class ShareActivityInjector implements MembersInjector<ShareActivity> {
  public static void injectPresenter(ShareActivity instance, SharePresenter value) {
    instance.presenter = value;
  }
}
