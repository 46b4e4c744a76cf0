/*
 * One floor block: a modCode, background and color strings, plus a list of AdvertisementList
 * entries, each with a code, image, type and url. Only color, and each entry's image, type and
 * url, can be changed through setters.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class FloorBean implements Serializable {
    private String modCode;
    private String backGround;
    /**
     * color is free text with no format check here, so a bad value passes straight to whatever
     * parses it.
     */
    private String color;
    /**
     * This field has no setter; getAdvertisementList returns the live list, or null when the list
     * was never filled.
     */
    private List<AdvertisementList> advertisementList;

    public String getModCode() {
        return modCode;
    }

    public String getBackGround() {
        return backGround;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public List<AdvertisementList> getAdvertisementList() {
        return advertisementList;
    }

    /**
     * Each instance is a single entry of the advertisementList field, holding one code, image,
     * type and url.
     */
    public static class AdvertisementList implements Serializable {
        private String advCode;
        private String image;
        /**
         * type selects nothing inside this class; callers choose what to do from it and from url.
         */
        private String type;
        private String url;

        public String getAdvCode() {
            return advCode;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
