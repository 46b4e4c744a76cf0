/*
 * Holds a user's id, login name, mobile number, head image, identity and user info, all as
 * Strings. headImg and userInfo have no setters, so they come in only by reflection or
 * deserialization; the other four can also be set from Java.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class PhoneNumber implements Serializable {
    private String userId;
    private String loginName;
    private String mobile;
    private String headImg;
    private String identity;
    /**
     * A single String; any structure inside it is not parsed here.
     */
    private String userInfo;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getUserInfo() {
        return userInfo;
    }
}
