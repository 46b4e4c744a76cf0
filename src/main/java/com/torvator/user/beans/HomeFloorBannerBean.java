/*
 * One mutable banner item: type, image and url strings, each with a getter and a setter. type is
 * free text whose values callers interpret, and url is null while unset.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class HomeFloorBannerBean implements Serializable {
    private String type;
    private String image;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
