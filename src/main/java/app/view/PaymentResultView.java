package app.view;

import h5.BaseView;

/**
 * showPayResult takes two Strings, message then bizMsg, so swapped arguments still compile.
 */
public interface PaymentResultView extends BaseView {
    void showLoading();

    void hideLoading();

    void showPayResult(String message, String bizMsg);

    void onPayRetry();

    void showMessage(String message);
}
