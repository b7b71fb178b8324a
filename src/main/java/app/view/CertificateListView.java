package app.view;

import com.sysavex.tianshui.bean.CertificateMyBean;

import java.util.List;

import app.base.BaseView;

/**
 * The only callback; takes the same DataEntity list as CertificateView.
 */
public interface CertificateListView extends BaseView {
    void showCertificateList(List<CertificateMyBean.DataEntity> list);
}
