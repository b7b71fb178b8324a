/*
 * Declares callbacks for a list of AcctNoSecretBean entities with clear, message and loading hooks
 * and a saved signal.
 */
package app.view;

import com.sysavex.tianshui.bean.AcctNoSecretBean;

import java.util.List;

import app.base.BaseView;

public interface SecretAccountView extends BaseView {
    void showAccountList(List<AcctNoSecretBean.DataEntity> list);

    void clearList();

    void showMessage(String message);

    void onSecretAccountSaved();

    void showLoading();

    void hideLoading();
}
