// Stand-in for the AMap SDK's map control switches (the native map engine cannot run here).
package com.amap.api.maps;

public class UiSettings {
    boolean zoomControls = true;
    boolean myLocationButton;
    boolean scaleControls;

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControls = enabled;
    }
}
