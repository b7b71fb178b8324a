/*
 * Turns an edit text into a box-style password field. The constructor limits input to LENGTH
 * numeric characters and hides the cursor. onDraw paints a frame split into LENGTH cells with one
 * dot per typed character in place of the text, and onTextChanged tells the registered listeners
 * once the text reaches LENGTH. The two setComparePassword overloads fill separate fields, so one
 * listener of each kind can be active at once.
 */
package com.sysavex.tianshui.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A six-digit payment password field drawn as six boxes with a dot per digit. When the sixth
 * digit is typed the listener gets the password.
 */
public class PayPsdInputView extends AppCompatEditText {
    public static final int LENGTH = 6;

    public interface OnPasswordCompleteListener {
        void onPasswordComplete(String password);
    }

    public interface PasswordInputListener {
        void onPasswordInputted(String password);
    }

    public OnPasswordCompleteListener completeListener;
    public PasswordInputListener inputListener;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PayPsdInputView(Context context) {
        this(context, null);
    }

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // The length filter keeps the text from going past LENGTH, so onTextChanged can test for
        // equality.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        setCursorVisible(false);
        setBackgroundColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.LTGRAY);
        borderPaint.setStrokeWidth(2);
        dotPaint.setColor(Color.BLACK);
    }

    public void setComparePassword(OnPasswordCompleteListener listener) {
        completeListener = listener;
    }

    public void setComparePassword(PasswordInputListener listener) {
        inputListener = listener;
    }

    public String getPasswordString() {
        return getText() == null ? "" : getText().toString();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Fires on every change that leaves exactly LENGTH characters, so deleting the last digit
        // and typing it again reports the password again.
        if (text.length() == LENGTH) {
            if (completeListener != null) {
                completeListener.onPasswordComplete(text.toString());
            }
            if (inputListener != null) {
                inputListener.onPasswordInputted(text.toString());
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 300-pixel-wide view gives 50-pixel cells, dividers at 50 to 250, and dots
        // centred at 25, 75 and so on, with a radius of one eighth of the smaller of cell width
        // and height.
        float cell = getWidth() / (float) LENGTH;
        float height = getHeight();
        canvas.drawRect(new RectF(1, 1, getWidth() - 1, height - 1), borderPaint);
        for (int i = 1; i < LENGTH; i++) {
            canvas.drawLine(cell * i, 0, cell * i, height, borderPaint);
        }
        int count = getPasswordString().length();
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(cell * i + cell / 2, height / 2, Math.min(cell, height) / 8, dotPaint);
        }
    }
}
