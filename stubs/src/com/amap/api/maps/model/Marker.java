// Stand-in for the AMap SDK's marker (the native map engine cannot run here): a position kept in
// memory; moving it refreshes the owning MapView's text.
package com.amap.api.maps.model;

public class Marker {
    private LatLng position;
    private final Runnable onChange;

    public Marker(MarkerOptions options, Runnable onChange) {
        this.position = options.position;
        this.onChange = onChange;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        onChange.run();
    }
}
