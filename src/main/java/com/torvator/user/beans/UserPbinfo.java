/*
 * Response model that adds realname and the flags issound, realstate, ismoney, isbank, issetpay
 * and isWxAuth on top of whatever BaseResp supplies. Each value is a String with a plain getter
 * and setter.
 */
package com.torvator.user.beans;

import com.torvator.user.net.model.BaseResp;

public class UserPbinfo extends BaseResp {

    private String realname;
    /**
     * These flags are Strings, not booleans, so test them by string comparison. An unset flag
     * reads null, so compare with the constant on the left to avoid a NullPointerException.
     */
    private String issound;
    private String realstate;
    private String ismoney;
    private String isbank;
    private String issetpay;
    private String isWxAuth; //是否认证微信 0未绑定 1绑定

    public String getIsWxAuth() {
        return isWxAuth;
    }

    public void setIsWxAuth(String isWxAuth) {
        this.isWxAuth = isWxAuth;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIssound() {
        return issound;
    }

    public void setIssound(String issound) {
        this.issound = issound;
    }

    public String getRealstate() {
        return realstate;
    }

    public void setRealstate(String realstate) {
        this.realstate = realstate;
    }

    public String getIsmoney() {
        return ismoney;
    }

    public void setIsmoney(String ismoney) {
        this.ismoney = ismoney;
    }

    public String getIsbank() {
        return isbank;
    }

    public void setIsbank(String isbank) {
        this.isbank = isbank;
    }

    public String getIssetpay() {
        return issetpay;
    }

    public void setIssetpay(String issetpay) {
        this.issetpay = issetpay;
    }
}
