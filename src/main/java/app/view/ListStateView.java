/*
 * Declares callbacks for an empty state, messages and a loading indicator.
 */
package app.view;

import app.base.BaseView;

public interface ListStateView extends BaseView {
    void showEmptyState();

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
