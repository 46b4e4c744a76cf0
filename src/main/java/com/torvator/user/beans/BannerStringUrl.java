/*
 * Wraps one mutable url string, and getUrl returns null while it is unset.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class BannerStringUrl implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
