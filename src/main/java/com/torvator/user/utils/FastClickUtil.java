package com.torvator.user.utils;

/**
 * Guards against double taps: isFastClick() is true when it was last called less than
 * MIN_DELAY_TIME ms ago (by System.currentTimeMillis). The first call is never fast.
 */
public class FastClickUtil {
    private static final int MIN_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_DELAY_TIME;

    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        boolean flag = currentClickTime - lastClickTime < MIN_DELAY_TIME;
        lastClickTime = currentClickTime;
        return flag;
    }
}
