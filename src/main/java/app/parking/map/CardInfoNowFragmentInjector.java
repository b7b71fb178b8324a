/*
 * Static setters that write a VipAreaInfoPresenter and a VipCardAdapter into CardInfoNowFragment's
 * fields, replacing any earlier value, null included. The fragment is in another package, so those
 * fields must be public.
 */
package app.parking.map;

import com.sysavex.tianshui.ui.fragment.CardInfoNowFragment;

import app.adapter.VipCardAdapter;
import app.presenter.VipAreaInfoPresenter;

import injector.MembersInjector;

/** Injector for CardInfoNowFragment */
public final class CardInfoNowFragmentInjector implements MembersInjector<CardInfoNowFragment> {
  public static void injectPresenter(CardInfoNowFragment instance, VipAreaInfoPresenter value) {
    instance.presenter = value;
  }

  public static void injectAdapter(CardInfoNowFragment instance, VipCardAdapter value) {
    instance.adapter = value;
  }
}
