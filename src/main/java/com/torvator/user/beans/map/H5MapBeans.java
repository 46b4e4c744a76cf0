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

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getFcAddress() {
        return fcAddress;
    }

    public void setFcAddress(String fcAddress) {
        this.fcAddress = fcAddress;
    }

    public String getFcTitle() {
        return fcTitle;
    }

    public void setFcTitle(String fcTitle) {
        this.fcTitle = fcTitle;
    }
}
