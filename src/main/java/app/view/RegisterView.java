/*
 * Declares callbacks for registration: clearing inputs, the agreement checkbox, a phone message, a
 * countdown start, success with a QuickLoginResponse, opening the terms, messages and back or home
 * navigation.
 */
package app.view;

import com.sysavex.tianshui.bean.QuickLoginResponse;

import app.base.BaseView;

public interface RegisterView extends BaseView {
    void clearInputs();

    void setAgreementChecked(boolean checked);

    void showPhoneMessage(String message);

    void showMessage(String message);

    void startCountdown();

    void navigateBack();

    void onRegisterSuccess(QuickLoginResponse response);

    void navigateHome();

    void openTerms();
}
