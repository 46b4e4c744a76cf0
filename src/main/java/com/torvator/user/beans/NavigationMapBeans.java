/*
 * Holds a named place with latitude and longitude as Strings. Each of the three has a getter and a
 * setter.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class NavigationMapBeans implements Serializable {
    private String addressName;
    /**
     * Coordinates stay as text. Converting them to numbers, and handling null or malformed values,
     * is left to whoever reads them.
     */
    private String lat;
    private String lnt;

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLnt() {
        return lnt;
    }

    public void setLnt(String lnt) {
        this.lnt = lnt;
    }
}
