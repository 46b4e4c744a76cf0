// Stand-in for TransformersLayout (com.zaaach.transformerslayout): the app only binds it as a view, so this is
// a plain horizontal container for its content.
package com.zaaach.transformerslayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TransformersLayout extends LinearLayout {
    public TransformersLayout(Context context) {
        super(context);
    }

    public TransformersLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
