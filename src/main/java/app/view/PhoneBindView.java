/*
 * Declares bind start and done signals, messages and an empty state toggle.
 */
package app.view;

import app.base.BaseView;

public interface PhoneBindView extends BaseView {
    void onBindStart();

    void onBindDone();

    void showMessage(String message);

    void showEmpty();

    void hideEmpty();
}
