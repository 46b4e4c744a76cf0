// Stand-in for the LQR emoji library's EmotionLayout: the app only binds it as a view, so this is a plain
// container.
package com.lqr.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class EmotionLayout extends LinearLayout {
    public EmotionLayout(Context context) {
        super(context);
    }

    public EmotionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
