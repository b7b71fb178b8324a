/*
 * Declares callbacks to request a refresh, show messages and toggle loading.
 */
package app.view;

import app.base.BaseView;

public interface ListRefreshView extends BaseView {
    void showLoading();

    void onRefreshRequested();

    void showMessage(String message);

    void hideLoading();
}
