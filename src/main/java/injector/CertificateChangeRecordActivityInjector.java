package injector;

import com.sysavex.tianshui.ui.activity.CertificateChangeRecordActivity;

import app.presenter.ScorePresenter;

/** Injector for CertificateChangeRecordActivity */
public final class CertificateChangeRecordActivityInjector implements MembersInjector<CertificateChangeRecordActivity> {
  /**
   * Assigns the ScorePresenter to presenter without checking it.
   */
  public static void injectE(CertificateChangeRecordActivity instance, ScorePresenter value) {
    instance.presenter = value;
  }
}
