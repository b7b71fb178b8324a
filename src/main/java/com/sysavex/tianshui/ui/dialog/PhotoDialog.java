/*
 * Pins the dialog to the bottom of the window at full width. Its two choices close the dialog and
 * then call the listener; cancel only closes.
 */
package com.sysavex.tianshui.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.sysavex.tianshui.R;

/**
 * Bottom sheet to take a photo or pick one from the gallery.
 */
public class PhotoDialog extends Dialog {

    /**
     * Screens override the names they use; the dialog calls onTakePhoto / onPickPhoto.
     */
    public interface PhotoDialogListener {
        /**
         * Each on-prefixed default forwards to the plain name, so a listener can implement either
         * onTakePhoto or takePhoto, and likewise for picking. Implementing neither makes the
         * choice do nothing.
         */
        default void onTakePhoto() {
            takePhoto();
        }

        default void takePhoto() {
        }

        default void onPickPhoto() {
            pickPhoto();
        }

        default void pickPhoto() {
        }
    }

    public PhotoDialogListener listener;

    public PhotoDialog(Context context, PhotoDialogListener listener, int themeResId) {
        super(context, themeResId);
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_photo);
        // Gravity and size are set on the window after the content, so the sheet spans the width
        // at the bottom whatever placement the theme gives.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        findViewById(R.id.tv_take_photo).setOnClickListener(v -> {
            // Closed first so that the camera or gallery screen the listener starts does not open
            // under the sheet.
            dismiss();
            listener.onTakePhoto();
        });
        findViewById(R.id.tv_pick_photo).setOnClickListener(v -> {
            dismiss();
            listener.onPickPhoto();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
