// Stand-in for NiceImageView (com.shehuan.niv): an ImageView clipped to a circle or to rounded corners.
package com.shehuan.niv;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

public class NiceImageView extends AppCompatImageView {
    private boolean circle;
    private int cornerRadius;

    public NiceImageView(Context context) {
        this(context, null);
    }

    /**
     * Unlike NiceImageView, XML attributes such as is_circle are not read and no border is drawn,
     * so only the two setters shape the view.
     */
    public NiceImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                int w = view.getWidth();
                int h = view.getHeight();
                if (circle) {
                    int d = Math.min(w, h);
                    outline.setOval((w - d) / 2, (h - d) / 2, (w + d) / 2, (h + d) / 2);
                } else {
                    outline.setRoundRect(0, 0, w, h, cornerRadius);
                }
            }
        });
        setClipToOutline(true);
    }

    public void isCircle(boolean isCircle) {
        circle = isCircle;
        invalidateOutline();
    }

    /** Corner radius in pixels. */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidateOutline();
    }
}
