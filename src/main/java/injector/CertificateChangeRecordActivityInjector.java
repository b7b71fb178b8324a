package injector;

import com.sysavex.tianshui.ui.activity.CertificateChangeRecordActivity;

import presenter.CertificateChangeRecordPresenter;

import d6.a_2;

/** Injector for CertificateChangeRecordActivity */
public final class CertificateChangeRecordActivityInjector implements a_2<CertificateChangeRecordActivity> {
  /**
   * Assigns the CertificateChangeRecordPresenter to presenter without checking it.
   */
  public static void injectE(CertificateChangeRecordActivity instance, CertificateChangeRecordPresenter value) {
    instance.presenter = value;
  }
}
