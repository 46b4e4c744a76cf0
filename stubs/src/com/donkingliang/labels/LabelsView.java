// Stand-in for the LabelsView widget (com.donkingliang.labels), which no registry serves: a row of
// tappable text labels with the two calls the search screen makes.
package com.donkingliang.labels;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends LinearLayout {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private OnLabelClickListener listener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Labels sit in a single horizontal row. Unlike the library's LabelsView, which wraps
        // labels onto new lines, labels here never wrap to a second line.
        setOrientation(HORIZONTAL);
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        for (int i = 0; i < labels.size(); i++) {
            final TextView label = new TextView(getContext());
            final String text = labels.get(i);
            final int position = i;
            label.setText(text);
            label.setPadding(16, 8, 16, 8);
            label.setOnClickListener(v -> {
                if (listener != null) listener.onLabelClick(label, text, position);
            });
            addView(label);
        }
    }
}
