/*
 * Holds two Strings, openURL and text, as a serializable pair with getters and setters and no
 * defaults, so both start as null.
 */
package com.torvator.user.beans.map;

import java.io.Serializable;

public class H5MapTaoBaoBeans implements Serializable {
    private String openURL;
    private String text;

    public String getOpenURL() {
        return openURL;
    }

    public void setOpenURL(String openURL) {
        this.openURL = openURL;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
