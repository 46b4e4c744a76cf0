/*
 * Holds eight String values as a mutable, Java-serializable carrier with one getter and setter per
 * field. It has no constructor logic, validation or defaults, so every field is null until its
 * setter runs.
 */
package com.torvator.user.beans;

import java.io.Serializable;

/**
 * No equals, hashCode or toString is declared, so two instances holding the same values are equal
 * only by reference.
 */
public class WebViewSaveBeans implements Serializable {

    /**
     * Prices are kept as text, not numbers, so any comparison or arithmetic on mktprice or
     * goodPrice has to parse them first and deal with null or non-numeric content.
     */
    private String mktprice;
    private String imgurl;
    private String goodPrice;
    private String goodName;
    private String codeContent;
    private String shareType;
    private String picwarntxt;
    private String wt;

    public String getMktprice() {
        return mktprice;
    }

    public void setMktprice(String mktprice) {
        this.mktprice = mktprice;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getGoodPrice() {
        return goodPrice;
    }

    public void setGoodPrice(String goodPrice) {
        this.goodPrice = goodPrice;
    }

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getCodeContent() {
        return codeContent;
    }

    public void setCodeContent(String codeContent) {
        this.codeContent = codeContent;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getPicwarntxt() {
        return picwarntxt;
    }

    public void setPicwarntxt(String picwarntxt) {
        this.picwarntxt = picwarntxt;
    }

    public String getWt() {
        return wt;
    }

    public void setWt(String wt) {
        this.wt = wt;
    }
}
