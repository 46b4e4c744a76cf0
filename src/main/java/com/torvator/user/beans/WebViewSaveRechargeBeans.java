/*
 * Holds two URL strings, imgurl and ercodeUrl. Only imgurl can be set here, and both read null on
 * a new object.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class WebViewSaveRechargeBeans implements Serializable {
    private String imgurl;
    private String ercodeUrl;

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getErcodeUrl() {
        return ercodeUrl;
    }
}
