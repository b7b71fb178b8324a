/*
 * Declares callbacks to show a tip, toggle an empty state and show messages.
 */
package app.view;

import app.base.BaseView;

public interface TipView extends BaseView {
    void showTip();

    void showEmpty();

    void hideEmpty();

    void showMessage(String message);
}
