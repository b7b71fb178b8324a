/*
 * Declares callbacks to toggle an empty state, open the agreement and show messages.
 */
package app.view;

import app.base.BaseView;

public interface AgreementView extends BaseView {
    void showEmpty();

    void hideEmpty();

    void openAgreement();

    void showMessage(String message);
}
