/*
 * Declares callbacks for a payment password step: start and done signals, a tip, a hint, a result
 * or error message, and clearing the entry.
 */
package app.view;

import app.base.BaseView;

public interface PaymentPasswordView extends BaseView {
    void showPasswordTip(String tip);

    void onPasswordDone();

    void clearPassword();

    void showPasswordResult(String msg);

    void showPasswordError(String msg);

    void onPasswordStart();

    void showPasswordHint();
}
