/*
 * Writes a LocationPresenter and a LookPotPresenter into NearByMapFragment's two presenter fields,
 * replacing any earlier values. NearByMapFragment shares this package, so package-private fields
 * are enough.
 */
package app.parking.map;

import app.presenter.LocationPresenter;
import app.presenter.LookPotPresenter;

import injector.MembersInjector;

/** Injector for NearByMapFragment */
public final class NearByMapFragmentInjector implements MembersInjector<NearByMapFragment> {
  public static void injectLocationPresenter(NearByMapFragment instance, LocationPresenter value) {
    instance.locationPresenter = value;
  }

  public static void injectLookPotPresenter(NearByMapFragment instance, LookPotPresenter value) {
    instance.lookPotPresenter = value;
  }
}
