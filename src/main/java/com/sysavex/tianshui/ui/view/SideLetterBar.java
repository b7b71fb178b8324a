/*
 * Paints LETTERS top to bottom in equal slots and maps the vertical position of a touch to one of
 * them. On each down or move it shows the letter in the overlay and tells the listener; on lift or
 * cancel it only hides the overlay. Both the overlay and the listener are optional.
 */
package com.sysavex.tianshui.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside the park list ("热" for the hot parks, then A to Z). Touching a letter
 * reports it and shows it large in the overlay until the finger lifts.
 */
public class SideLetterBar extends View {
    public static final String[] LETTERS = {"热", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public OnLetterChangedListener listener;
    public TextView overlay;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideLetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOverlay(TextView overlay) {
        this.overlay = overlay;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits three quarters of the way down each slot, so the glyph stays
            // roughly centred in it.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: with 28 letters in a 560-pixel bar, y = 45 gives 45 / 560 * 28 = 2.25,
        // truncated to index 2, "B".
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Clamps touches dragged above or below the view to the first or last letter.
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            if (overlay != null) {
                overlay.setVisibility(GONE);
            }
            return true;
        }
        if (overlay != null) {
            overlay.setText(LETTERS[index]);
            overlay.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onLetterChanged(LETTERS[index]);
        }
        // Claiming every event keeps the move and up events coming to this view.
        return true;
    }
}
