package injector;

import com.sysavex.tianshui.ui.activity.CertificateInfoListInfoActivity;

import app.presenter.CouponRulePresenter;

import d6.a_2;

/** Injector for CertificateInfoListInfoActivity */
public final class CertificateInfoListInfoActivityInjector implements a_2<CertificateInfoListInfoActivity> {
  /**
   * Stores the CouponRulePresenter in presenter without any checks.
   */
  public static void injectE(CertificateInfoListInfoActivity instance, CouponRulePresenter value) {
    instance.presenter = value;
  }
}
