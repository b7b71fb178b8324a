package injector;

import com.sysavex.tianshui.ui.activity.CertificateInfoListInfoActivity;

import presenter.CertificateInfoListPresenter;

import d6.a_2;

/** Injector for CertificateInfoListInfoActivity */
public final class CertificateInfoListInfoActivityInjector implements a_2<CertificateInfoListInfoActivity> {
  /**
   * Stores the CertificateInfoListPresenter in presenter without any checks.
   */
  public static void injectE(CertificateInfoListInfoActivity instance, CertificateInfoListPresenter value) {
    instance.presenter = value;
  }
}
