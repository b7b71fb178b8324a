package injector;

import com.sysavex.tianshui.ui.activity.CertificateChangeRecordActivity;

import app.presenter.ScorePresenter;

import d6.a_2;

/** Injector for CertificateChangeRecordActivity */
public final class CertificateChangeRecordActivityInjector implements a_2<CertificateChangeRecordActivity> {
  /**
   * Assigns the ScorePresenter to presenter without checking it.
   */
  public static void injectE(CertificateChangeRecordActivity instance, ScorePresenter value) {
    instance.presenter = value;
  }
}
