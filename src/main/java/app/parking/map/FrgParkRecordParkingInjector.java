package app.parking.map;

import com.sysavex.tianshui.ui.fragment.FrgParkRecordParking;

import app.presenter.OrderPayPresenter;

import d6.a_2;

/** Injector for FrgParkRecordParking */
public final class FrgParkRecordParkingInjector implements a_2<FrgParkRecordParking> {
  public static void injectPresenter(FrgParkRecordParking instance, OrderPayPresenter value) {
    instance.presenter = value;
  }
}
