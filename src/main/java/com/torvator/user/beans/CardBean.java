package com.torvator.user.beans;

/**
 * A card-bag count update: type "0" carries the coupon count in conver, type "1" the gift-card
 * count in member.
 */
public class CardBean {
    private String conver;
    private String member;
    private String type;

    public CardBean() {
    }

    public CardBean(String member, String type) {
        this.member = member;
        this.type = type;
    }

    public String getConver() {
        return conver;
    }

    public void setConver(String conver) {
        this.conver = conver;
    }

    public String getMember() {
        return member;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
