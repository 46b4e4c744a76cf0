/*
 * Holds a name, a card number and begin and end text for an identity card. Only realname has a
 * setter, so the other three come in by reflection or deserialization.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class IdCardOcr implements Serializable {
    private String realname;
    private String idcard;
    private String begin;
    private String end;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getBegin() {
        return begin;
    }

    public String getEnd() {
        return end;
    }
}
