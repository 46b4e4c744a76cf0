package com.basiclib.utils;

import android.util.Log;

/**
 * The app's log helper; messages without a tag go under "SWLog".
 */
public class SWLog {
    private static final String TAG = "SWLog";

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
