/*
 * One selected item: an int type plus title, image, adValue and expand strings, all mutable
 * through setters.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class HomeSelectedBeans implements Serializable {
    /**
     * type is an int that defaults to 0 when never set, so an unset item looks the same as one of
     * type 0.
     */
    private int type;
    private String title;
    private String img;
    /**
     * adValue and expand are free text; nothing here parses them or ties their meaning to type.
     */
    private String adValue;
    private String expand;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAdValue() {
        return adValue;
    }

    public void setAdValue(String adValue) {
        this.adValue = adValue;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }
}
