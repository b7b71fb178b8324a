/*
 * Writes a FinishRecordPresenter into FrgParkRecordFinish's presenter field, replacing any earlier
 * value. The field must be public, since the fragment is in another package.
 */
package app.parking.map;

import com.sysavex.tianshui.ui.fragment.FrgParkRecordFinish;

import app.presenter.FinishRecordPresenter;

import injector.MembersInjector;

/** Injector for FrgParkRecordFinish */
public final class FrgParkRecordFinishInjector implements MembersInjector<FrgParkRecordFinish> {
  public static void injectPresenter(FrgParkRecordFinish instance, FinishRecordPresenter value) {
    instance.presenter = value;
  }
}
