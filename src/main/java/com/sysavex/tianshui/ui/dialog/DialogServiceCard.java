/*
 * Loads the given url into web_view and offers two buttons. Cancel only closes the dialog. Confirm
 * closes it and then calls listener.commit, which leaves whatever follows the agreement to the
 * caller.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.sysavex.tianshui.R;

/**
 * Shows a card's purchase notes page; agreeing commits, and the buy screen opens.
 */
public class DialogServiceCard extends Dialog {

    public interface OnServiceCommitListener {
        void commit();
    }

    public String url;
    public OnServiceCommitListener listener;

    public DialogServiceCard(Context context, String url, OnServiceCommitListener listener) {
        super(context, R.style.MyDialog);
        this.url = url;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_service_card);
        ((WebView) findViewById(R.id.web_view)).loadUrl(url);
        findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            // Closing first and committing second means that a screen the listener opens is not
            // covered by this dialog.
            dismiss();
            listener.commit();
        });
    }
}
