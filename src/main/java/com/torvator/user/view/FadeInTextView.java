/*
 * TextView that, on every text change, drops to fully transparent and then animates its alpha back
 * to 1 over 500 ms.
 */
package com.torvator.user.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that fades in each time its text is set.
 */
public class FadeInTextView extends AppCompatTextView {

    public FadeInTextView(Context context) {
        super(context);
    }

    public FadeInTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        setAlpha(0f);
        // A change in the middle of a fade starts again from alpha 0, and the new animation takes
        // over the alpha.
        animate().alpha(1f).setDuration(500).start();
    }
}
