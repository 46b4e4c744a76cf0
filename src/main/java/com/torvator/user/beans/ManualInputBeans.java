/*
 * Holds a user id, a login name and a type string. Each has a getter and a setter and is null
 * until set.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class ManualInputBeans implements Serializable {
    private String userid;
    private String loginname;
    /**
     * Free text; no set of allowed values is enforced here.
     */
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
