/*
 * Writes a MyInfoPresenter into myInfoPresenter and an AccountPresenter into accountPresenter;
 * despite its name, injectUserPresenter fills accountPresenter. MyInfoFragment shares this
 * package, so package-private fields are enough.
 */
package app.parking.map;

import app.presenter.AccountPresenter;
import app.presenter.MyInfoPresenter;

import injector.MembersInjector;

/** Injector for MyInfoFragment */
public final class MyInfoFragmentInjector implements MembersInjector<MyInfoFragment> {
  public static void injectPresenter(MyInfoFragment instance, MyInfoPresenter value) {
    instance.myInfoPresenter = value;
  }

  public static void injectUserPresenter(MyInfoFragment instance, AccountPresenter value) {
    instance.accountPresenter = value;
  }
}
