/*
 * Builds the row in code as two TextViews inside this horizontal LinearLayout. The constructor
 * fills them once from the XML attributes, and setTitle and setDesc replace the text later.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;

/**
 * A settings row: a title on the left and its current value (desc) on the right, both set from the
 * option_title and option_desc attributes or in code.
 */
public class OptionItemView extends LinearLayout {
    private final TextView titleTextView;
    private final TextView descTextView;

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        titleTextView = new TextView(context);
        descTextView = new TextView(context);
        descTextView.setGravity(Gravity.END);
        // Zero width with weight 1 gives the title whatever width is left after the value takes
        // its own wrapped width.
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(descTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OptionItemView);
        // A missing attribute gives null, and setText(null) shows an empty text rather than
        // failing.
        titleTextView.setText(a.getString(R.styleable.OptionItemView_option_title));
        descTextView.setText(a.getString(R.styleable.OptionItemView_option_desc));
        // Recycling releases the TypedArray, so every read from it has to come before this call.
        a.recycle();
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    public void setDesc(CharSequence desc) {
        descTextView.setText(desc);
    }
}
