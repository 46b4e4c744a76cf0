package com.torvator.user.push;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

/**
 * Push set-up: initialises the Umeng SDK before PushAgent registers the device.
 */
public class PushHelper {
    private static final String APP_KEY = "YOUR_UMENG_APPKEY";
    private static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    public static void init(Context context) {
        UMConfigure.init(context, APP_KEY, "Umeng", UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
    }
}
