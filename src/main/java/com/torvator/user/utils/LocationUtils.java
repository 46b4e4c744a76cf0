package com.torvator.user.utils;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * One location fix: getInstance starts locating, and the first successful fix goes to the
 * OnStringLanAndLng listener as latitude and longitude strings. The client stops after the first
 * answer; a failed fix calls nothing.
 */
public class LocationUtils {
    private AMapLocationClient locationClient;
    private OnStringLanAndLng onStringLanAndLng;

    public interface OnStringLanAndLng {
        void onString(String lat, String lng);
    }

    public void getInstance(Context context) {
        try {
            locationClient = new AMapLocationClient(context.getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        AMapLocationListener listener = location -> {
            locationClient.stopLocation();
            locationClient.onDestroy();
            if (location != null && location.getErrorCode() == 0 && onStringLanAndLng != null) {
                onStringLanAndLng.onString(String.valueOf(location.getLatitude()),
                        String.valueOf(location.getLongitude()));
            }
        };
        locationClient.setLocationListener(listener);
        locationClient.startLocation();
    }

    public void setOnStringLanAndLng(OnStringLanAndLng onStringLanAndLng) {
        this.onStringLanAndLng = onStringLanAndLng;
    }
}
