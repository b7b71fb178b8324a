package app.parking.map;

import com.sysavex.tianshui.ui.fragment.FrgParkRecordFinish;

import app.presenter.FinishRecordPresenter;

import d6.a_2;

/** Injector for FrgParkRecordFinish */
public final class FrgParkRecordFinishInjector implements a_2<FrgParkRecordFinish> {
  public static void injectPresenter(FrgParkRecordFinish instance, FinishRecordPresenter value) {
    instance.presenter = value;
  }
}
