/*
 * Assigns the given CertificatePresenter to a CertificateMyActivity's presenter field through
 * injectF, the file's only method.
 */
package injector;

import com.sysavex.tianshui.ui.activity.CertificateMyActivity;

import app.presenter.CertificatePresenter;

/** Injector for CertificateMyActivity */
public final class CertificateMyActivityInjector implements MembersInjector<CertificateMyActivity> {
  public static void injectF(CertificateMyActivity instance, CertificatePresenter value) {
    instance.presenter = value;
  }
}
