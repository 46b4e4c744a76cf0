/*
 * Shows centred toasts that use custom inflated layouts. All show methods share the static mToast:
 * each one cancels the previous toast before building a new one, so only the latest message stays
 * on screen. The show overloads pass their work to showBlackToast. The title, success and top-up
 * variants differ in layout, in which TextView receives the text, and in duration. Each variant
 * does nothing when its context is null.
 */
package com.torvator.user.utils;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.torvator.user.R;
import com.torvator.user.common.MyApplication;

/**
 *功能描述: Toast的封装类
 *
 */
public class ToastUtilsjava {
    /**
     * Holds the last toast shown by any method here, so the next call can cancel it.
     */
    private static Toast mToast;

    /**
     *  显示吐司
     *
     * @param text
     */
    public static void show(CharSequence text) {
        // 0 is the value of Toast.LENGTH_SHORT, so this shows a short toast with no vertical
        // offset.
        show(text, 0);
    }

    public static void show(CharSequence text, int duration) {
        if (MyApplication.mContext != null) {

            // Only one duration value is passed on, so the toast is centred with an offset of 0.
            showBlackToast(text,duration);
        }
    }

    /**
     *  显示黑色吐司
     *
     * @param text                 要显示的文本
     * @param duration             第一个值为显示时长，可选的第二个值为纵向偏移
     */
    public static void showBlackToast(CharSequence text, int... duration) {
        if (MyApplication.mContext != null) {
            if (mToast != null) {
                mToast.cancel();
            }
            View toastView = LayoutInflater.from(MyApplication.mContext).inflate(
                    R.layout.common_black_toast, null);
            TextView tvMessage = toastView.findViewById(R.id.tv_message);
            // The text size is fixed at 28 raw pixels and is not scaled for screen density or font
            // settings.
            tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, 28);
            tvMessage.setText(text);
            // duration[0] is passed to makeText as the length, and duration[1] is the vertical
            // offset from centre. With no values, Toast.LENGTH_SHORT is passed as the length.
            if (duration.length > 0) {
                mToast = Toast.makeText(MyApplication.mContext,
                        text, duration[0]);
                // For example, showBlackToast("Saved", Toast.LENGTH_LONG, 200) shows a long toast
                // centred and moved 200 pixels down.
                if (duration.length > 1) {
                    mToast.setGravity(Gravity.CENTER, 0, duration[1]);
                } else {
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                }
            } else {
                mToast = Toast.makeText(MyApplication.mContext,
                        text, Toast.LENGTH_SHORT);
                mToast.setGravity(Gravity.CENTER, 0, 0);
            }
            mToast.setView(toastView);
            mToast.show();
        }
    }

    /**
     * 显示黑色吐司,带一级标题
     *
     * @param title
     * @param text
     */
    public static void showAdvancedBlackToast(CharSequence title, String text) {
        // Uses Sessionjava.app as its context instead of MyApplication.mContext, and shows nothing
        // when that is null.
        if (Sessionjava.app != null) {
            if (mToast != null) {
                mToast.cancel();
            }
            View toastView = LayoutInflater.from(Sessionjava.app).inflate(
                    R.layout.common_black_title_toast, null);
            TextView tvTitle = toastView.findViewById(R.id.tv_title);
            TextView tvMessage = toastView.findViewById(R.id.tv_message);

            // A null or empty title hides the title view, so the single-argument overload shows
            // only the message.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText(title);
            }

            tvMessage.setText(text);

            // Title toasts use LENGTH_LONG whatever the input.
            mToast = Toast.makeText(Sessionjava.app,
                    text, Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER, 0, 0);

            mToast.setView(toastView);
            mToast.show();
        }
    }

    /**
     * 显示黑色吐司，带一级标题
     */
    public static void showAdvancedBlackToast(String message) {
        showAdvancedBlackToast(null, message);
    }

    /**
     * 显示黑色吐司，带一级标题
     */
    public static void showSuccessfulBlackToast(String message) {
        if (MyApplication.mContext != null) {
            if (mToast != null) {
                mToast.cancel();
            }
            View toastView = LayoutInflater.from(MyApplication.mContext).inflate(
                    R.layout.common_black_title_toast, null);
            TextView tvTitle = toastView.findViewById(R.id.tv_title);

            // The message goes into tv_title of the title layout; no other view in the layout is
            // set here.
            tvTitle.setText(message);

            mToast = Toast.makeText(MyApplication.mContext,
                    message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);

            mToast.setView(toastView);
            mToast.show();
        }
    }
    /**
     * Same steps as showSuccessfulBlackToast, but the view is inflated from
     * common_black_title_toast1.
     */
    public static void showSuccessfulBlackToast1(String message) {
        if (MyApplication.mContext != null) {
            if (mToast != null) {
                mToast.cancel();
            }
            View toastView = LayoutInflater.from(MyApplication.mContext).inflate(
                    R.layout.common_black_title_toast1, null);
            TextView tvTitle = toastView.findViewById(R.id.tv_title);

            tvTitle.setText(message);

            mToast = Toast.makeText(MyApplication.mContext,
                    message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);

            mToast.setView(toastView);
            mToast.show();
        }
    }
    /**
     * 显示充值样式的吐司
     */
    public static void showTopUp(String message) {
        // Same steps again, using the common_top_up layout and a short duration.
        if (MyApplication.mContext != null) {
            if (mToast != null) {
                mToast.cancel();
            }
            View toastView = LayoutInflater.from(MyApplication.mContext).inflate(
                    R.layout.common_top_up, null);
            TextView tvTitle = toastView.findViewById(R.id.tv_title);

            tvTitle.setText(message);

            mToast = Toast.makeText(MyApplication.mContext,
                    message, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);

            mToast.setView(toastView);
            mToast.show();
        }
    }
}
