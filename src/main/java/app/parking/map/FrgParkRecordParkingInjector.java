/*
 * Writes an OrderPayPresenter into FrgParkRecordParking's presenter field, replacing any earlier
 * value. The field must be public, since the fragment is in another package.
 */
package app.parking.map;

import com.sysavex.tianshui.ui.fragment.FrgParkRecordParking;

import app.presenter.OrderPayPresenter;

import injector.MembersInjector;

/** Injector for FrgParkRecordParking */
public final class FrgParkRecordParkingInjector implements MembersInjector<FrgParkRecordParking> {
  public static void injectPresenter(FrgParkRecordParking instance, OrderPayPresenter value) {
    instance.presenter = value;
  }
}
