/*
 * Static setters that write a VipCardListPresenter and a VipCardAdapter3 into
 * CardInfoOldFragment's fields, replacing any earlier value, null included. The fragment is in
 * another package, so those fields must be public.
 */
package app.parking.map;

import com.sysavex.tianshui.ui.fragment.CardInfoOldFragment;

import app.adapter.VipCardAdapter3;
import app.presenter.VipCardListPresenter;

import injector.MembersInjector;

/** Injector for CardInfoOldFragment */
public final class CardInfoOldFragmentInjector implements MembersInjector<CardInfoOldFragment> {
  public static void injectPresenter(CardInfoOldFragment instance, VipCardListPresenter value) {
    instance.presenter = value;
  }

  public static void injectAdapter(CardInfoOldFragment instance, VipCardAdapter3 value) {
    instance.adapter = value;
  }
}
