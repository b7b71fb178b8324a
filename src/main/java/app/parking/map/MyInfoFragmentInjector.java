package app.parking.map;

import app.presenter.AccountPresenter;
import app.presenter.MyInfoPresenter;

import d6.a_2;

/** Injector for MyInfoFragment */
public final class MyInfoFragmentInjector implements a_2<MyInfoFragment> {
  public static void injectPresenter(MyInfoFragment instance, MyInfoPresenter value) {
    instance.myInfoPresenter = value;
  }

  public static void injectUserPresenter(MyInfoFragment instance, AccountPresenter value) {
    instance.accountPresenter = value;
  }
}
