package injector;

import com.sysavex.tianshui.ui.activity.UserInfoActivity;

import app.presenter.ProfilePresenter;

import d6.a_2;

/** Injector for UserInfoActivity */
public final class UserInfoActivityInjector implements a_2<UserInfoActivity> {
  public static void injectPresenter(UserInfoActivity instance, ProfilePresenter value) {
    instance.presenter = value;
  }
}
