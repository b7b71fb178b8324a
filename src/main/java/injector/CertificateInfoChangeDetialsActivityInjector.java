/*
 * Stores a ScoreDetailPresenter in the presenter field of a CertificateInfoChangeDetialsActivity
 * by plain assignment, and a null argument is stored unchanged.
 */
package injector;

import com.sysavex.tianshui.ui.activity.CertificateInfoChangeDetialsActivity;

import app.presenter.ScoreDetailPresenter;

/** Injector for CertificateInfoChangeDetialsActivity */
public final class CertificateInfoChangeDetialsActivityInjector implements MembersInjector<CertificateInfoChangeDetialsActivity> {
  public static void injectD(CertificateInfoChangeDetialsActivity instance, ScoreDetailPresenter value) {
    instance.presenter = value;
  }
}
