package com.torvator.user.beans;

import java.io.Serializable;

/**
 * A link the web page asks to share to WeChat: title, description, url and a thumbnail image url.
 */
public class WebShareWeiXinBean implements Serializable {
    private String title;
    private String description;
    private String url;
    private String image;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }
}
