/*
 * Writes a ParkRecordPresenter from the top-level presenter package into
 * Frg_ParkRecordParkingForScan's presenter field, replacing any earlier value. The field must be
 * public because the fragment is in another package.
 */
package app.parking.map;

import com.sysavex.tianshui.ui.fragment.Frg_ParkRecordParkingForScan;

import presenter.ParkRecordPresenter;

import injector.MembersInjector;

/** Injector for Frg_ParkRecordParkingForScan */
public final class Frg_ParkRecordParkingForScanInjector implements MembersInjector<Frg_ParkRecordParkingForScan> {
  public static void injectPresenter(Frg_ParkRecordParkingForScan instance, ParkRecordPresenter value) {
    instance.presenter = value;
  }
}
