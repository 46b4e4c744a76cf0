/*
 * Starts one location fix through LocationUtils and, when it succeeds, stores the latitude and
 * longitude strings in UserInfoObject.INSTANCE; a failed fix leaves the stored values unchanged.
 */
package com.torvator.user.utils;

import com.torvator.user.common.MyApplication;
import com.torvator.user.common.UserInfoObject;

/**
 * Refreshes the stored location (UserInfoObject.locallat / locallng) with one fix.
 */
public class LocationTools {

    public static void startLocation() {
        LocationUtils locationUtils = new LocationUtils();
        locationUtils.setOnStringLanAndLng((lat, lng) -> {
            UserInfoObject.INSTANCE.setLocallat(lat);
            UserInfoObject.INSTANCE.setLocallng(lng);
        });
        // The listener must be set before this call, because this call starts locating.
        locationUtils.getInstance(MyApplication.mContext);
    }
}
