/*
 * Declares no callbacks of its own; a screen only needs to be a BaseView to use it.
 */
package app.view;

import app.base.BaseView;

public interface PayOkView extends BaseView {
}
