/*
 * A progress bar that draws its percentage as text over the bar. setProgress stores "N%" and then
 * passes the value to the base class. onDraw draws that text at the vertical centre, ending at the
 * edge of the filled part, or at the left edge for small values.
 */
package com.torvator.user.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import java.math.BigDecimal;

/**
 * @Description: 文字进度条
 **/
public class FollowProgressBar extends ProgressBar {
    private static final String TAG = "TextFollowingProgressBar";
    /**
     * White, anti-aliased paint at 28 px for the label.
     */
    private Paint mTextPaint;
    private String text;

    public FollowProgressBar(Context context) {
        super(context);
        initPaint();
    }

    public FollowProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(28F);
        mTextPaint.setAntiAlias(true);
    }

    public FollowProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    public FollowProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    @Override
    public synchronized void setProgress(int progress) {
        // The label is refreshed before the base class updates the value, so the next draw shows
        // the new number.
        setText(progress);
        super.setProgress(progress);

    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = new Rect();
        this.mTextPaint.getTextBounds(this.text, 0, this.text.length(), rect);
        // Width of one percent, assuming a range of 0 to 100; a 500 px view gives 5.0.
        double textWidth = ((double) getWidth()) / 100.0D;
        // Text bounds are measured from the baseline with negative values upward. Subtracting
        // their centre moves the baseline down by half the text height, which centres the label.
        int y = (getHeight() / 2) - rect.centerY();
        // Progress from 0 to 5 draws at x = 0; every other value ends the label at the edge of the
        // fill.
        if (getProgress() < 0 || getProgress() > 5) {
            // For example, with width 500 and progress 40 the fill ends at 5.0 × 40 = 200 after
            // rounding. A label 60 px wide (centerX 30) then starts at 200 - 60 = 140.
            canvas.drawText(this.text, (float) (Integer.valueOf(new BigDecimal(textWidth * getProgress()).setScale(0, BigDecimal.ROUND_HALF_UP).toString()) - (rect.centerX() * 2)), (float) y, this.mTextPaint);
        } else {
            canvas.drawText(this.text, 0F, y, this.mTextPaint);
        }
    }

    private void setText(int progress) {
        this.text = String.valueOf(progress) + "%";
    }

}
