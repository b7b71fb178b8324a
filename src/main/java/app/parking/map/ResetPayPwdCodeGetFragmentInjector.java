package app.parking.map;

import com.sysavex.tianshui.ui.fragment.ResetPayPwdCodeGetFragment;

import app.presenter.PayPwdCodePresenter;

import d6.a_2;

/** Injector for ResetPayPwdCodeGetFragment */
public final class ResetPayPwdCodeGetFragmentInjector implements a_2<ResetPayPwdCodeGetFragment> {
  public static void injectPresenter(ResetPayPwdCodeGetFragment instance, PayPwdCodePresenter value) {
    instance.presenter = value;
  }
}
