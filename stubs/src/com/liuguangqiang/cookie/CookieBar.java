// Stand-in for the Cookie library's CookieBar: a message bar across the top of the activity with an action
// icon; tapping the icon calls the listener and closes the bar, which also closes after its duration.
package com.liuguangqiang.cookie;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CookieBar {
    private final LinearLayout bar;
    private final ViewGroup parent;
    private final long duration;

    private CookieBar(Builder b) {
        Activity activity = b.activity;
        parent = (ViewGroup) activity.getWindow().getDecorView();
        duration = b.duration;
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        bar = new LinearLayout(activity);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad * 2, pad, pad);
        bar.setBackgroundColor(activity.getResources().getColor(b.backgroundColorRes));
        TextView message = new TextView(activity);
        message.setText(b.message);
        message.setTextColor(activity.getResources().getColor(b.messageColorRes));
        bar.addView(message, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        if (b.actionIconRes != 0) {
            ImageView action = new ImageView(activity);
            action.setImageResource(b.actionIconRes);
            action.setOnClickListener(v -> {
                if (b.actionListener != null) {
                    b.actionListener.onClick();
                }
                dismiss();
            });
            bar.addView(action);
        }
    }

    /**
     * The bar is added to the top of the decor view and later removed with no animation. The
     * library's CookieBar slides in and out instead.
     */
    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        bar.postDelayed(this::dismiss, duration);
    }

    public void dismiss() {
        parent.removeView(bar);
    }

    public static class Builder {
        private final Activity activity;
        private String message = "";
        private long duration = 2000;
        private int backgroundColorRes = android.R.color.darker_gray;
        private int messageColorRes = android.R.color.white;
        private int actionIconRes;
        private OnActionClickListener actionListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** How long the bar stays, in milliseconds. */
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /** A colour resource id. */
        public Builder setBackgroundColor(int colorRes) {
            this.backgroundColorRes = colorRes;
            return this;
        }

        /** A colour resource id. */
        public Builder setMessageColor(int colorRes) {
            this.messageColorRes = colorRes;
            return this;
        }

        public Builder setActionWithIcon(int iconRes, OnActionClickListener listener) {
            this.actionIconRes = iconRes;
            this.actionListener = listener;
            return this;
        }

        public CookieBar show() {
            CookieBar cookieBar = new CookieBar(this);
            cookieBar.show();
            return cookieBar;
        }
    }
}
