/*
 * Holds a signed-in user's session data: ids, login name, mobile number and prefix, a token, an
 * invite value, three yes/no style values and a separate id and token pair. Every field has a
 * getter and a setter, and no setter checks or derives anything, so every value is exactly what
 * the caller or parser supplied.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class LoginBeansJava implements Serializable {
    private String userid;
    private String loginname;
    private String mobile;
    /**
     * The prefix is stored apart from mobile, and nothing here joins them, so the full number
     * exists only where a reader combines the two.
     */
    private String mobileprefix;
    private String token;
    private String invite;
    /**
     * issound, ismoney and isSetPassword are Strings, not booleans, so a missing value is null
     * rather than false, and each has to be compared as text.
     */
    private String issound;
    private String ismoney;
    private String isSetPassword;
    /**
     * imUid and imToken are independent of userid and token; setting one pair leaves the other
     * untouched.
     */
    private String imUid;
    private String imToken;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getLoginname() {
        return loginname;
    }

    public void setLoginname(String loginname) {
        this.loginname = loginname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobileprefix() {
        return mobileprefix;
    }

    public void setMobileprefix(String mobileprefix) {
        this.mobileprefix = mobileprefix;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getInvite() {
        return invite;
    }

    public void setInvite(String invite) {
        this.invite = invite;
    }

    public String getIssound() {
        return issound;
    }

    public void setIssound(String issound) {
        this.issound = issound;
    }

    public String getIsmoney() {
        return ismoney;
    }

    public void setIsmoney(String ismoney) {
        this.ismoney = ismoney;
    }

    public String getIsSetPassword() {
        return isSetPassword;
    }

    public void setIsSetPassword(String isSetPassword) {
        this.isSetPassword = isSetPassword;
    }

    public String getImUid() {
        return imUid;
    }

    public void setImUid(String imUid) {
        this.imUid = imUid;
    }

    public String getImToken() {
        return imToken;
    }

    public void setImToken(String imToken) {
        this.imToken = imToken;
    }
}
