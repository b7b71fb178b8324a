/*
 * Declares callbacks for a quick login form with separate error slots for account, phone and code,
 * and a submit toggle that also takes a tip. It also covers success with a QuickLoginResponse,
 * clearing inputs, messages, and navigation to register, home or back.
 */
package app.view;

import com.sysavex.tianshui.bean.QuickLoginResponse;

import app.base.BaseView;

/**
 * 快捷登录视图。
 */
public interface QuickLoginView extends BaseView {
    void showAccountError(String message);

    void showPhoneError(String message);

    void showCodeError(String message);

    void setSubmitEnabled(boolean minLen, String tip);

    void showMessage(String message);

    void onQuickLoginSuccess(QuickLoginResponse response);

    void clearInputs();

    void goToRegister();

    void navigateHome();

    void navigateBack();
}
