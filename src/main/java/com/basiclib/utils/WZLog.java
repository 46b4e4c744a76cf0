package com.basiclib.utils;

import android.util.Log;

/**
 * Log helper of the network layer; messages go under "WZLog".
 */
public class WZLog {
    private static final String TAG = "WZLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
