package com.torvator.user.beans;

import java.io.Serializable;

public class IdCard implements Serializable {
    private String realname;
    private String cardno;
    private String idCardFront;
    private String idCardBack;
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

    public void setCardno(String cardno) {
        this.cardno = cardno;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public String getIdCardStartTime() {
        return idCardStartTime;
    }

    public void setIdCardStartTime(String idCardStartTime) {
        this.idCardStartTime = idCardStartTime;
    }

    public String getIdCardEndTime() {
        return idCardEndTime;
    }

    public void setIdCardEndTime(String idCardEndTime) {
        this.idCardEndTime = idCardEndTime;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
