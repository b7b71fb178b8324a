/*
 * Writes a PayPwdCodePresenter into ResetPayPwdCodeGetFragment's presenter field, replacing any
 * earlier value. The field must be public, since the fragment is in another package.
 */
package app.parking.map;

import com.sysavex.tianshui.ui.fragment.ResetPayPwdCodeGetFragment;

import app.presenter.PayPwdCodePresenter;

import injector.MembersInjector;

/** Injector for ResetPayPwdCodeGetFragment */
public final class ResetPayPwdCodeGetFragmentInjector implements MembersInjector<ResetPayPwdCodeGetFragment> {
  public static void injectPresenter(ResetPayPwdCodeGetFragment instance, PayPwdCodePresenter value) {
    instance.presenter = value;
  }
}
