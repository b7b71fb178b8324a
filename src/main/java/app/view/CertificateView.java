/*
 * Declares callbacks for a certificate list: show, clear or mark the certificates empty, show a
 * message and toggle a general empty state.
 */
package app.view;

import com.sysavex.tianshui.bean.CertificateMyBean;

import java.util.List;

import app.base.BaseView;

public interface CertificateView extends BaseView {
    void showCertificates(List<CertificateMyBean.DataEntity> list);

    void showCertificateEmpty();

    void clearCertificates();

    void showMessage(String message);

    void showEmpty();

    void hideEmpty();
}
