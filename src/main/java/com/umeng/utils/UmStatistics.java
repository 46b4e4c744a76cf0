/*
 * Wraps MobclickAgent in static helpers: CustomClick logs one custom event by its id string, and
 * resume and pause pass an activity's lifecycle calls through unchanged.
 */
package com.umeng.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmStatistics {

    public static void CustomClick(Context mContext, String data){
        MobclickAgent.onEvent(mContext, data);

    }

    public static void resume(Context mContext){
        MobclickAgent.onResume(mContext);
    }

    public static void pause(Context mContext){
        MobclickAgent.onPause(mContext);
    }
}
