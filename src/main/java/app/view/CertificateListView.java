package app.view;

import com.sysavex.tianshui.bean.CertificateMyBean;

import java.util.List;

import app.base.BaseView;

/**
 * Takes the same DataEntity list as CertificateView; a failed query shows a message.
 */
public interface CertificateListView extends BaseView {
    void showCertificateList(List<CertificateMyBean.DataEntity> list);

    void showMessage(String message);
}
