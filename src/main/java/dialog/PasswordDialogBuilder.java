/*
 * Collects texts and a listener through chainable setters. show() then builds a BaseDialog from
 * the payment-password layout, fills it from the fields and returns it already shown. The texts
 * are read once in show(), so later setter calls do not change an open dialog. The listener, by
 * contrast, is read only when the password completes or the close icon is tapped.
 */
package dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sysavex.tianshui.R;
import com.sysavex.tianshui.ui.dialog.BaseDialog;
import com.sysavex.tianshui.ui.view.PayPsdInputView;

/**
 * Builds the payment password dialog: a title, a note, the amount and a six-digit password field.
 * The sixth digit confirms; the close icon cancels.
 */
public class PasswordDialogBuilder {
    public Context context;
    /**
     * Fields start empty rather than null, so show() works with no setter called. message must
     * stay non-null, because show() calls isEmpty on it.
     */
    public String title = "";
    public String message = "";
    public String amount = "";
    public PasswordDialogListener listener;

    public PasswordDialogBuilder(Context context) {
        this.context = context;
    }

    public PasswordDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public PasswordDialogBuilder title(String title) {
        return setTitle(title);
    }

    public PasswordDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public PasswordDialogBuilder setDescription(String message) {
        return setMessage(message);
    }

    public PasswordDialogBuilder setPrice(String message) {
        return setMessage(message);
    }

    public PasswordDialogBuilder hint(String message) {
        return setMessage(message);
    }

    public PasswordDialogBuilder setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public PasswordDialogBuilder setMoney(String amount) {
        return setAmount(amount);
    }

    /**
     * message(...) writes the amount, not the message; setDescription, setPrice and hint are the
     * ones that write the message.
     */
    public PasswordDialogBuilder message(String amount) {
        return setAmount(amount);
    }

    public PasswordDialogBuilder setListener(PasswordDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public PasswordDialogBuilder listener(PasswordDialogListener listener) {
        return setListener(listener);
    }

    public BaseDialog show() {
        BaseDialog dialog = new BaseDialog(context, R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_pay_password);
        ((TextView) dialog.findViewById(R.id.tv_title)).setText(title);
        TextView messageView = dialog.findViewById(R.id.tv_message);
        messageView.setText(message);
        // An empty message hides the note row with GONE, so it takes no space in the layout.
        messageView.setVisibility(message.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) dialog.findViewById(R.id.tv_amount)).setText(amount);
        PayPsdInputView passwordView = dialog.findViewById(R.id.pv_password);
        // The dialog is dismissed before the listener runs, so onConfirm receives a closed dialog.
        // With a null listener, the dialog just closes.
        passwordView.setComparePassword((PayPsdInputView.OnPasswordCompleteListener) password -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onConfirm(dialog, password);
            }
        });
        dialog.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onCancel(dialog);
            }
        });
        dialog.show();
        return dialog;
    }
}
