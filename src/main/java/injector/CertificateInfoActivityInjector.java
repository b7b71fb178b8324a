/*
 * Gives a CertificateInfoActivity its CertificateInfoPresenter by writing it directly into the
 * presenter field, and a repeat call overwrites it.
 */
package injector;

import com.sysavex.tianshui.ui.activity.CertificateInfoActivity;

import app.presenter.CertificateInfoPresenter;

/** Injector for CertificateInfoActivity */
public final class CertificateInfoActivityInjector implements MembersInjector<CertificateInfoActivity> {
  public static void injectD(CertificateInfoActivity instance, CertificateInfoPresenter value) {
    instance.presenter = value;
  }
}
