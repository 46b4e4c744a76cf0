/*
 * Converts with TypedValue.applyDimension. The overloads without a context read the system
 * Resources, and the others read the given context's resources.
 */
package com.basiclib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/**
 * dp/sp to pixel conversions and screen size, from the display metrics.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return dp2px(Resources.getSystem(), dp);
    }

    public static int dp2px(Context context, float dp) {
        return dp2px(context.getResources(), dp);
    }

    private static int dp2px(Resources resources, float dp) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 10dp at density 2.75
        // is 27.5, which gives 28. Negative values round toward zero.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics()) + 0.5f);
    }

    public static float sp2px(float sp) {
        // Not rounded, unlike dp2px, and scaled by the system font scale as well as by density.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().getDisplayMetrics());
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
