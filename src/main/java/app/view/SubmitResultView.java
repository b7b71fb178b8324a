/*
 * Declares callbacks for a submission: messages, loading and a success signal.
 */
package app.view;

import app.base.BaseView;

public interface SubmitResultView extends BaseView {
    void showMessage(String message);

    void showLoading();

    void hideLoading();

    void onSubmitSuccess();
}
