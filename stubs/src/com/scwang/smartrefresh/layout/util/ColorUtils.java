// Stand-in for SmartRefreshLayout 1.0.x's util.ColorUtils (relative luminance of a colour).
package com.scwang.smartrefresh.layout.util;

import android.graphics.Color;

public class ColorUtils {
    /** Relative luminance (0 black .. 1 white) per WCAG, from the sRGB channels. */
    public static double calculateLuminance(int color) {
        double r = linear(Color.red(color));
        double g = linear(Color.green(color));
        double b = linear(Color.blue(color));
        return 0.2126 * r + 0.7152 * g + 0.0722 * b;
    }

    private static double linear(int channel) {
        double c = channel / 255.0;
        return c < 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }
}
