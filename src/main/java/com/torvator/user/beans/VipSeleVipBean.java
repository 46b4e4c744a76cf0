/*
 * Non-serializable entry for one membership choice: ad content, background colour, an expand
 * label, an image path, a title and a type. All six are Strings, and toString prints them in
 * declaration order.
 */
package com.torvator.user.beans;

public class VipSeleVipBean {

    /**
     * adValue : {"endTime":"2020-10-01","memberIntroduces":"111111","offerPrice":"0.99","privilege":"果美返现+多达商家1000+","startTime":"2020-08-01","vipCard":"初心者会员"}
     * bgColor : #07CE89
     * expand : 已拥有
     * img : adimg/15995057909884864.png
     * title : 初心者会员
     * type : 1
     */



    private String adValue;
    /**
     * A colour as text, such as the hex form in the sample; nothing here checks the format before
     * it is used.
     */
    private String bgColor;
    private String expand;
    /**
     * The sample holds a relative path, so this value alone is not a full address.
     */
    private String img;
    private String title;
    private String type;

    @Override
    public String toString() {
        return "VipSeleVipBean{" +
                "adValue='" + adValue + '\'' +
                ", bgColor='" + bgColor + '\'' +
                ", expand='" + expand + '\'' +
                ", img='" + img + '\'' +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                '}';
    }

    /**
     * adValue is stored and returned as one String, although the sample shows it as a nested
     * object. Its parts therefore have no typed accessors on this class.
     */
    public String getAdValue() {
        return adValue;
    }

    public void setAdValue(String adValue) {
        this.adValue = adValue;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getExpand() {
        return expand;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
