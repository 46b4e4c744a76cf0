/*
 * Holds a single realstate string with a getter and a setter. It is null, not a default state,
 * until set.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class RealNameAuthenticationBean implements Serializable {
    private String realstate;

    public String getRealstate() {
        return realstate;
    }

    public void setRealstate(String realstate) {
        this.realstate = realstate;
    }
}
