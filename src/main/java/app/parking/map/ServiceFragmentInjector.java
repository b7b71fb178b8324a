package app.parking.map;

import app.presenter.ServicePresenter;

import d6.a_2;

/** Injector for ServiceFragment */
public final class ServiceFragmentInjector implements a_2<ServiceFragment> {
  public static void injectPresenter(ServiceFragment instance, ServicePresenter value) {
    instance.presenter = value;
  }
}
