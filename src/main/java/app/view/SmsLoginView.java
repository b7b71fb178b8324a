/*
 * Declares callbacks for a code login: success with a QuickLoginResponse, clearing the password, a
 * login error paired with an input string, and messages.
 */
package app.view;

import com.sysavex.tianshui.bean.QuickLoginResponse;

import app.base.BaseView;

/**
 * 验证码登录视图。
 */
public interface SmsLoginView extends BaseView {
    void showMessage(String message);

    void onQuickLoginSuccess(QuickLoginResponse response);

    void clearPassword();

    void showLoginError(String input, String message);
}
