package injector;

import com.sysavex.tianshui.ui.activity.CertificateInfoListInfoActivity;

import app.presenter.CouponRulePresenter;

/** Injector for CertificateInfoListInfoActivity */
public final class CertificateInfoListInfoActivityInjector implements MembersInjector<CertificateInfoListInfoActivity> {
  /**
   * Stores the CouponRulePresenter in presenter without any checks.
   */
  public static void injectE(CertificateInfoListInfoActivity instance, CouponRulePresenter value) {
    instance.presenter = value;
  }
}
