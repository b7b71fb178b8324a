/*
 * Declares generic request state callbacks: messages, loading, network error, empty data and
 * retry.
 */
package app.view;

import app.base.BaseView;

public interface RequestStateView extends BaseView {

    void showMessage(String msg);

    void showLoading();

    void hideLoading();

    void onNetworkError();

    void onDataEmpty();

    void onRetry();
}
