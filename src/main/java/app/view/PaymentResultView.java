/*
 * Declares callbacks that show a pay result as a message plus a bizMsg, signal a retry, show
 * messages and toggle loading.
 */
package app.view;

import app.base.BaseView;

public interface PaymentResultView extends BaseView {
    void showLoading();

    void hideLoading();

    void showPayResult(String message, String bizMsg);

    void onPayRetry();

    void showMessage(String message);
}
