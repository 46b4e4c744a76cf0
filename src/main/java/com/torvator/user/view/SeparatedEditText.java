/*
 * Six-digit numeric password EditText that hides its usual look and draws six outlined boxes
 * itself, putting a dot in each box up to the current text length. A length filter caps the input
 * at six, and the caret is held at the end, so editing can only append or remove the last digit.
 */
package com.torvator.user.view;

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
 * A six-digit password field drawn as six boxes side by side, each filled box showing a dot.
 * getText() and addTextChangedListener() are the EditText's own.
 */
public class SeparatedEditText extends AppCompatEditText {
    /**
     * Sets both the number of boxes onDraw paints and the input cap of the length filter.
     */
    private static final int MAX_LENGTH = 6;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SeparatedEditText(Context context) {
        this(context, null);
    }

    public SeparatedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        // The number-password type asks for a numeric keyboard.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setLongClickable(false);
        // With no background, only the drawn boxes show.
        setBackground(null);
        // The stroke is 1 dp, converted to px by the screen density.
        float density = getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(density);
        borderPaint.setColor(Color.parseColor("#FFCCCCCC"));
        dotPaint.setColor(Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Boxes are inset by half the stroke so the outer edges are not clipped; with a 3 px
        // stroke and a width of 603, each box is (603 - 3) / 6 = 100 px wide.
        float half = borderPaint.getStrokeWidth() / 2;
        float width = (getWidth() - 2 * half) / MAX_LENGTH;
        float height = getHeight() - 2 * half;
        // super.onDraw is not called, so the text itself is never drawn; the dots stand in for it.
        int length = getText() == null ? 0 : getText().length();
        for (int i = 0; i < MAX_LENGTH; i++) {
            float left = half + i * width;
            canvas.drawRect(new RectF(left, half, left + width, half + height), borderPaint);
            if (i < length) {
                // The dot is centred in its box, with a radius of one eighth of the box's smaller
                // side.
                canvas.drawCircle(left + width / 2, half + height / 2, Math.min(width, height) / 8, dotPaint);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays at the end, so digits are only added or removed there.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            setSelection(getText().length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }
}
