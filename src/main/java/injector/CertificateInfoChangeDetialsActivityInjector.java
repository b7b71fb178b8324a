package injector;

import com.sysavex.tianshui.ui.activity.CertificateInfoChangeDetialsActivity;

import app.presenter.ScoreDetailPresenter;

import d6.a_2;

/** Injector for CertificateInfoChangeDetialsActivity */
public final class CertificateInfoChangeDetialsActivityInjector implements a_2<CertificateInfoChangeDetialsActivity> {
  /**
   * A ScoreDetailPresenter is stored in presenter for this activity.
   */
  public static void injectD(CertificateInfoChangeDetialsActivity instance, ScoreDetailPresenter value) {
    instance.presenter = value;
  }
}
