/*
 * Pairs a String isAuth value with a nested LoginResponseBean that holds eleven String values.
 * Both levels are plain serializable holders with getters and setters and no parsing or defaults,
 * so unset fields are null.
 */
package com.torvator.user.beans.login;

import java.io.Serializable;

/**
 * <p>---------------------------------------------------------------<p>
 * 绑定微信bean
 * <p>---------------------------------------------------------------<p>
 */
public class BindingWeChatBean implements Serializable {

    /**
     * isAuth is text, not a boolean, so callers compare Strings and must allow for null when no
     * value was set.
     */
    private String isAuth;
    /**
     * Null until setLoginResponse is called; nothing here creates the nested object.
     */
    private LoginResponseBean loginResponse;



    public String getIsAuth() {
        return isAuth;
    }

    public void setIsAuth(String isAuth) {
        this.isAuth = isAuth;
    }

    public LoginResponseBean getLoginResponse() {
        return loginResponse;
    }

    public void setLoginResponse(LoginResponseBean loginResponse) {
        this.loginResponse = loginResponse;
    }

    /**
     * A non-static inner class: each LoginResponseBean keeps a hidden reference to the
     * BindingWeChatBean that created it. Direct construction therefore needs outer.new
     * LoginResponseBean(), and Java serialization of it also writes that enclosing object.
     */
    public class LoginResponseBean implements Serializable  {

        private String imToken;
        private String imUid;
        /**
         * The is-prefixed values ismoney, issound and isSetPassword are Strings, so their getters
         * return text, not booleans.
         */
        private String ismoney;
        private String mobile;
        private String loginname;
        private String invite;
        private String issound;
        private String token;
        private String userid;
        /**
         * mobileprefix and mobile are stored apart and never combined here.
         */
        private String mobileprefix;
        private String isSetPassword;

        public String getImToken() {
            return imToken;
        }

        public void setImToken(String imToken) {
            this.imToken = imToken;
        }

        public String getImUid() {
            return imUid;
        }

        public void setImUid(String imUid) {
            this.imUid = imUid;
        }

        public String getIsmoney() {
            return ismoney;
        }

        public void setIsmoney(String ismoney) {
            this.ismoney = ismoney;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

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

        public String getIsSetPassword() {
            return isSetPassword;
        }

        public void setIsSetPassword(String isSetPassword) {
            this.isSetPassword = isSetPassword;
        }
    }
}
