/*
 * A location: latitude and longitude as Strings, plus fcAddress and fcTitle. There are no setters
 * here, so every field is null on a new object.
 */
package com.torvator.user.beans.map;

import java.io.Serializable;

public class H5MapBeans implements Serializable {
    private String latitude;
    private String longitude;
    private String fcAddress;
    private String fcTitle;

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getFcAddress() {
        return fcAddress;
    }

    public String getFcTitle() {
        return fcTitle;
    }
}
