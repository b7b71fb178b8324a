/*
 * Builds a bottom-anchored key panel inside the activity's content frame, hidden at first.
 * changeKeyboard rebuilds the rows for the current mode. Each key click calls the registered
 * PlateInputView with a delete flag and the key text. isLetterMode picks the key set, so callers
 * flip it and then call changeKeyboard. showKeyboard, hideKeyboard and isShow all work through the
 * panel's visibility.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * An on-screen keyboard for car plates at the bottom of the screen: province characters first,
 * then (in letter mode) digits and letters. Each key is reported to the PlateInputView.
 */
public class PlateInputPresenter {
    private static final String TAG = "plate_keyboard";
    private static final String PROVINCES = "京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼";
    private static final String LETTERS = "1234567890QWERTYUIOPASDFGHJKLZXCVBNM";
    private static final int KEYS_PER_ROW = 10;

    public interface PlateInputView {
        void onPlateInput(boolean isDelete, String plate);
    }

    public Activity activity;
    public LinearLayout keyboard;
    public PlateInputView listener;
    public boolean isLetterMode;

    public PlateInputPresenter(Activity activity) {
        this.activity = activity;
        // Any panel left by an earlier presenter in the same activity carries the same tag and is
        // removed first, so panels don't pile up.
        FrameLayout content = activity.findViewById(android.R.id.content);
        View old = content.findViewWithTag(TAG);
        if (old != null) {
            content.removeView(old);
        }
        keyboard = new LinearLayout(activity);
        keyboard.setTag(TAG);
        keyboard.setOrientation(LinearLayout.VERTICAL);
        keyboard.setBackgroundColor(Color.rgb(0xD1, 0xD5, 0xDB));
        keyboard.setVisibility(View.GONE);
        // Full width, sized to its rows, pinned to the bottom of the content frame and drawn over
        // it.
        content.addView(keyboard, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // isLetterMode starts false, so the province keys are shown first.
        changeKeyboard();
    }

    public void setOnKeyListener(PlateInputView listener) {
        this.listener = listener;
    }

    /**
     * Lays out the keys of the current mode, with the delete key last.
     */
    public void changeKeyboard() {
        keyboard.removeAllViews();
        String keys = isLetterMode ? LETTERS : PROVINCES;
        LinearLayout row = null;
        // Runs one step past the last key, and that extra index becomes the delete key. The 36
        // letter keys plus delete give rows of 10, 10, 10 and 7.
        for (int i = 0; i <= keys.length(); i++) {
            // A new row starts every 10 indices. For the 31 province keys, the last province key
            // and delete share a fourth row.
            if (i % KEYS_PER_ROW == 0) {
                row = new LinearLayout(activity);
                keyboard.addView(row);
            }
            boolean delete = i == keys.length();
            String key = delete ? "删除" : String.valueOf(keys.charAt(i));
            Button button = new Button(activity);
            button.setText(key);
            button.setPadding(0, 0, 0, 0);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    // Delete always sends an empty string. Other keys send their single character.
                    listener.onPlateInput(delete, delete ? "" : key);
                }
            });
            // Zero width with weights divides each row's width. Delete's weight of 2 makes it
            // twice as wide as a one-weight key, so in a two-key row it takes two thirds.
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, delete ? 2 : 1));
        }
    }

    public void showKeyboard() {
        keyboard.setVisibility(View.VISIBLE);
    }

    public void hideKeyboard() {
        keyboard.setVisibility(View.GONE);
    }

    public boolean isShow() {
        return keyboard.getVisibility() == View.VISIBLE;
    }

    /**
     * Closes the system keyboard so only the plate keyboard shows.
     */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token identifies the window whose input method should close. The flags
        // are 0.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
