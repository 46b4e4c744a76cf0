/*
 * Holds identity-card details: holder name, card number, front and back values, a validity start
 * and end, and a mark. Only the name and the mark have setters; the other five are filled by
 * reflection or deserialization.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class IdCard implements Serializable {
    private String realname;
    private String cardno;
    private String idCardFront;
    private String idCardBack;
    /**
     * Both validity bounds stay as raw Strings, and nothing here parses them or checks that the
     * start comes before the end.
     */
    private String idCardStartTime;
    private String idCardEndTime;
    private String mark;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getCardno() {
        return cardno;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public String getIdCardStartTime() {
        return idCardStartTime;
    }

    public String getIdCardEndTime() {
        return idCardEndTime;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
