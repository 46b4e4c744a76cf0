// Stand-in for the AMap SDK's marker options (the native map engine cannot run here).
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    boolean flat;
    boolean draggable;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
