package injector;

import com.sysavex.tianshui.ui.activity.CertificateMyActivity;

import app.presenter.CertificatePresenter;

import d6.a_2;

/** Injector for CertificateMyActivity */
public final class CertificateMyActivityInjector implements a_2<CertificateMyActivity> {
  /**
   * Stores the CertificatePresenter in presenter, overwriting any earlier value.
   */
  public static void injectF(CertificateMyActivity instance, CertificatePresenter value) {
    instance.presenter = value;
  }
}
