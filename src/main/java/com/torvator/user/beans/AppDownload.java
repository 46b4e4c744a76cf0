/*
 * Describes an app release: a version, a description, two flag strings and a download url, all
 * mutable through setters.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class AppDownload implements Serializable {
    /**
     * version is a string, so comparing two versions needs parsing; plain string comparison puts
     * "10" before "9".
     */
    private String version;
    private String desc;
    /**
     * isforce and isupdate are strings, not booleans, and nothing here fixes which values mean
     * true, so that check happens in callers.
     */
    private String isforce;
    private String isupdate;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIsforce() {
        return isforce;
    }

    public void setIsforce(String isforce) {
        this.isforce = isforce;
    }

    public String getIsupdate() {
        return isupdate;
    }

    public void setIsupdate(String isupdate) {
        this.isupdate = isupdate;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
