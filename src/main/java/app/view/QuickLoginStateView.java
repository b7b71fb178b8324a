/*
 * Declares callbacks for a login screen: a hint, clearing the password, the remember checkbox,
 * success as a QuickLoginResponse or a plain message, a two-string login error and loading.
 */
package app.view;

import com.sysavex.tianshui.bean.QuickLoginResponse;

import app.base.BaseView;

public interface QuickLoginStateView extends BaseView {
    void showLoginHint(String hint);

    void clearPassword();

    void setRememberChecked(boolean checked);

    void onLoginSuccess(QuickLoginResponse response);

    void showLoginError(String message, String message2);

    void onSuccess(String message);

    void showLoading();

    void hideLoading();
}
