package com.torvator.user.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * A GridView inside a NestedScrollView: it measures to the full height of all its rows.
 */
public class NestedScrollViewGridView extends GridView {

    public NestedScrollViewGridView(Context context) {
        super(context);
    }

    public NestedScrollViewGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
