package injector;

import com.sysavex.tianshui.ui.activity.CertificateInfoActivity;

import app.presenter.CertificateInfoPresenter;

import d6.a_2;

/** Injector for CertificateInfoActivity */
public final class CertificateInfoActivityInjector implements a_2<CertificateInfoActivity> {
  /**
   * Overwrites presenter with the given CertificateInfoPresenter.
   */
  public static void injectD(CertificateInfoActivity instance, CertificateInfoPresenter value) {
    instance.presenter = value;
  }
}
