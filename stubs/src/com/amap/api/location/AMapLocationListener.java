// Stand-in for the AMap location SDK's listener (the location device cannot run here).
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
