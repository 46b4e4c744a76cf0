/*
 * A mutable url and text pair for a share request. Both start null and are returned exactly as
 * set, with no trimming or checks.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class FriendsShareRequestBean implements Serializable {
    private String url;
    private String text;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
