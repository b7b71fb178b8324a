/*
 * Writes a ServicePresenter into ServiceFragment's presenter field. The fragment shares this
 * package, so a package-private field is enough.
 */
package app.parking.map;

import app.presenter.ServicePresenter;

import injector.MembersInjector;

/** Injector for ServiceFragment */
public final class ServiceFragmentInjector implements MembersInjector<ServiceFragment> {
  public static void injectPresenter(ServiceFragment instance, ServicePresenter value) {
    instance.presenter = value;
  }
}
