/*
 * Each default method forwards to an older-named one: onConfirm to onPasswordEntered to an empty
 * onInputCompleteListener, and onCancel to an empty onCancelListener. Overriding any single link
 * catches the event, unless an earlier link is overridden without forwarding.
 */
package dialog;

import com.sysavex.tianshui.ui.dialog.BaseDialog;

/**
 * Told when the payment password has been typed in full, or the dialog was closed. Screens
 * override the names they use; the dialog calls onConfirm and onCancel.
 */
public interface PasswordDialogListener {
    default void onConfirm(BaseDialog dialog, String password) {
        onPasswordEntered(dialog, password);
    }

    default void onPasswordEntered(BaseDialog dialog, String password) {
        onInputCompleteListener(dialog, password);
    }

    default void onInputCompleteListener(BaseDialog dialog, String password) {
    }

    default void onCancel(BaseDialog dialog) {
        onCancelListener(dialog);
    }

    default void onCancelListener(BaseDialog dialog) {
    }
}
