package app.parking.map;

import com.sysavex.tianshui.ui.fragment.SetPayPwdCodeGetFragment;

import app.presenter.PayPwdCodePresenter;

import d6.a_2;

/** Injector for SetPayPwdCodeGetFragment */
public final class SetPayPwdCodeGetFragmentInjector implements a_2<SetPayPwdCodeGetFragment> {
  public static void injectPresenter(SetPayPwdCodeGetFragment instance, PayPwdCodePresenter value) {
    instance.presenter = value;
  }
}
