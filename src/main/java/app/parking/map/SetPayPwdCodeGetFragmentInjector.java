/*
 * Writes a PayPwdCodePresenter, the same presenter type the reset screen uses, into
 * SetPayPwdCodeGetFragment's presenter field. The field must be public because the fragment is in
 * another package.
 */
package app.parking.map;

import com.sysavex.tianshui.ui.fragment.SetPayPwdCodeGetFragment;

import app.presenter.PayPwdCodePresenter;

import injector.MembersInjector;

/** Injector for SetPayPwdCodeGetFragment */
public final class SetPayPwdCodeGetFragmentInjector implements MembersInjector<SetPayPwdCodeGetFragment> {
  public static void injectPresenter(SetPayPwdCodeGetFragment instance, PayPwdCodePresenter value) {
    instance.presenter = value;
  }
}
