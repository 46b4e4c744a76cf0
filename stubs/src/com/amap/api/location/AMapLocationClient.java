// Stand-in for the AMap location SDK's client (the location device cannot run here): each
// startLocation reports one fix to the listener on the main looper, read from the system
// properties torvator.location.lat, .lng, .province, .city, .district, .adcode, .citycode and
// .address (plain defaults below). torvator.location.error, when set to a non-zero code, makes
// the fix a failure with that error code.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private static final Handler main = new Handler(Looper.getMainLooper());
    static boolean privacyShown;
    static boolean privacyAgreed;

    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation last;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            last = read();
            if (listener != null) {
                listener.onLocationChanged(last);
            }
        }
    };

    public AMapLocationClient(Context context) throws Exception {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stopLocation() {
        main.removeCallbacks(report);
    }

    public AMapLocation getLastKnownLocation() {
        return last;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation read() {
        AMapLocation loc = new AMapLocation("lbs");
        loc.errorCode = Integer.parseInt(System.getProperty("torvator.location.error", "0"));
        if (loc.errorCode != 0) {
            loc.errorInfo = "location error " + loc.errorCode;
            return loc;
        }
        loc.setLatitude(Double.parseDouble(System.getProperty("torvator.location.lat", "22.543096")));
        loc.setLongitude(Double.parseDouble(System.getProperty("torvator.location.lng", "114.057865")));
        loc.province = System.getProperty("torvator.location.province", "广东省");
        loc.city = System.getProperty("torvator.location.city", "深圳市");
        loc.district = System.getProperty("torvator.location.district", "福田区");
        loc.adCode = System.getProperty("torvator.location.adcode", "440304");
        loc.cityCode = System.getProperty("torvator.location.citycode", "0755");
        loc.address = System.getProperty("torvator.location.address", loc.province + loc.city + loc.district);
        return loc;
    }
}
