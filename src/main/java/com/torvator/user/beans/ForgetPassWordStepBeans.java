/*
 * Every field has both a getter and a setter, so one instance can be filled in one step at a time
 * and handed along. Because it is Serializable, it can be passed wherever serializable data is
 * required. A field stays null until its step sets it, so reading smsCode or password earlier
 * returns null.
 */
package com.torvator.user.beans;

import java.io.Serializable;

/**
 * Values carried between the phone, SMS-code and password steps of login, register and password reset.
 */
public class ForgetPassWordStepBeans implements Serializable {
    private String phone;
    private String type;
    /**
     * type and activityType are two separate strings, and nothing here ties one to the other, so
     * callers must set each one.
     */
    private String activityType;
    /**
     * password and smsCode are stored exactly as given, with no checking or trimming here.
     */
    private String password;
    private String smsCode;
    /**
     * prefixS and referrer may stay null; this class requires neither.
     */
    private String prefixS;
    private String referrer;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getPrefixS() {
        return prefixS;
    }

    public void setPrefixS(String prefixS) {
        this.prefixS = prefixS;
    }

    public String getReferrer() {
        return referrer;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }
}
