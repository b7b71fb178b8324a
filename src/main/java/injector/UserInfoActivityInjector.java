/*
 * Writes a ProfilePresenter into UserInfoActivity's presenter field by direct assignment,
 * replacing any earlier value.
 */
package injector;

import com.sysavex.tianshui.ui.activity.UserInfoActivity;

import app.presenter.ProfilePresenter;

/** Injector for UserInfoActivity */
public final class UserInfoActivityInjector implements MembersInjector<UserInfoActivity> {
  public static void injectPresenter(UserInfoActivity instance, ProfilePresenter value) {
    instance.presenter = value;
  }
}
