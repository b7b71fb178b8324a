/*
 * Declares callbacks for a login verification flow: a phone hint, the remember checkbox, a
 * code-sent signal, success with a QuickLoginResponse, token expiry, messages and back or home
 * navigation.
 */
package app.view;

import com.sysavex.tianshui.bean.QuickLoginResponse;

import app.base.BaseView;

public interface LoginVerifyView extends BaseView {
    void showPhoneHint(String hint);

    void setRememberChecked(boolean checked);

    void showMessage(String message);

    void navigateBack();

    void onCodeSent();

    void navigateHome();

    void onLoginSuccess(QuickLoginResponse response);

    void onTokenExpired();
}
