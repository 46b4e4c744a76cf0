/*
 * Carries three String values, corpid, url and goodurl, through getters and setters, with a
 * toString for logging.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class WebViewWeiChatBeans implements Serializable {
    private String corpid;
    private String url;
    private String goodurl;


    public String getCorpid() {
        return corpid;
    }

    public void setCorpid(String corpid) {
        this.corpid = corpid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGoodurl() {
        return goodurl;
    }

    public void setGoodurl(String goodurl) {
        this.goodurl = goodurl;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, and a null field prints as the text null, for
        // example corpid='null'.
        return "WebViewWeiChatBeans{" +
                "corpid='" + corpid + '\'' +
                ", url='" + url + '\'' +
                ", goodurl='" + goodurl + '\'' +
                '}';
    }
}
