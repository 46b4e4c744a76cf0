/*
 * Non-serializable profile of the signed-in user, held as text fields for identity, contact, shop,
 * invitation counts, level and membership data, plus check-in, area and reward-entrance flags.
 * Every field has a plain getter and setter and no initial value, so the String fields read null
 * until set and areaIsOk reads 0. Counts and times are kept as Strings, so callers convert them
 * before comparing or adding. toString covers only part of the fields.
 */
package com.torvator.user.beans;

public class UserBeans {

    /**
     * The invite counts below are Strings, and a missing count reads null rather than zero. Parse
     * them with a fallback before summing.
     */
    private String invitenormal;//邀请正常用户
    private String ishidden;//用户身份
    private String headimage;//用户头像
    private String goodsid;//会员 id
    private String mobile;//手机号
    private String shopName;//店铺名称
    private String invitegolddiamondnormal;//邀请金钻普通用户数量 黄金钻石
    private String invitegolddiamondmerchant;//邀请金钻商家数量
    private String invitenormalmerchant;//邀请商家数量
    /**
     * Held as text and never checked against the codes listed beside it; any string passes through
     * the setter unchanged.
     */
    private String userlevel;//用户等级 0 1 2 ，数字1（果美）、2（网购）、3（推荐）、4（分享）、5（外卖） 0：无特殊身份  1：果美联盟  2：赏网会 3：外卖联盟
    private String partner;//果美伙伴编号
    private String serviceofficer;//服务官工号
    private String nickname;//用户昵称
    /**
     * Stored as a String, so it must be parsed to a long before any time arithmetic.
     */
    private String golddiamondexpiretime;//金钻持有时间/毫秒数
    private String useraccount;//用户邮箱
    /**
     * The only primitive field. As an int it defaults to 0, which by the codes beside it reads as
     * not opened until a value is set.
     */
    private int areaIsOk;//1开通 0未开通
    /**
     * Kept as text, unlike areaIsOk, so compare it as a string, not as a number.
     */
    private String isCheckIn;//是否签到
    /**
     * Kept as a String like the invite counts, so it needs parsing before arithmetic.
     */
    private String allRecommendNumber;//总裂变
    /**
     * The rewardEntrance accessors come before the field's declaration; member order inside the
     * class does not change behaviour.
     */
    public String getRewardEntrance() {
        return rewardEntrance;
    }

    public void setRewardEntrance(String rewardEntrance) {
        this.rewardEntrance = rewardEntrance;
    }

    /**
     * Kept as a String; nothing in this class interprets its value.
     */
    private String rewardEntrance;//打赏入口控制

    public String getAllRecommendNumber() {
        return allRecommendNumber;
    }

    public void setAllRecommendNumber(String allRecommendNumber) {
        this.allRecommendNumber = allRecommendNumber;
    }



    public String getIsCheckIn() {
        return isCheckIn;
    }

    public void setIsCheckIn(String isCheckIn) {
        this.isCheckIn = isCheckIn;
    }

    public int getAreaIsOk() {
        return areaIsOk;
    }

    public void setAreaIsOk(int areaIsOk) {
        this.areaIsOk = areaIsOk;
    }

    public String getInvitenormal() {
        return invitenormal;
    }

    public void setInvitenormal(String invitenormal) {
        this.invitenormal = invitenormal;
    }

    public String getIshidden() {
        return ishidden;
    }

    public void setIshidden(String ishidden) {
        this.ishidden = ishidden;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public void setGoodsid(String goodsid) {
        this.goodsid = goodsid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getInvitegolddiamondnormal() {
        return invitegolddiamondnormal;
    }

    public void setInvitegolddiamondnormal(String invitegolddiamondnormal) {
        this.invitegolddiamondnormal = invitegolddiamondnormal;
    }

    public String getInvitegolddiamondmerchant() {
        return invitegolddiamondmerchant;
    }

    public void setInvitegolddiamondmerchant(String invitegolddiamondmerchant) {
        this.invitegolddiamondmerchant = invitegolddiamondmerchant;
    }

    public String getInvitenormalmerchant() {
        return invitenormalmerchant;
    }

    public void setInvitenormalmerchant(String invitenormalmerchant) {
        this.invitenormalmerchant = invitenormalmerchant;
    }

    public String getUserlevel() {
        return userlevel;
    }

    public void setUserlevel(String userlevel) {
        this.userlevel = userlevel;
    }

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getServiceofficer() {
        return serviceofficer;
    }

    public void setServiceofficer(String serviceofficer) {
        this.serviceofficer = serviceofficer;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGolddiamondexpiretime() {
        return golddiamondexpiretime;
    }

    public void setGolddiamondexpiretime(String golddiamondexpiretime) {
        this.golddiamondexpiretime = golddiamondexpiretime;
    }

    public String getUseraccount() {
        return useraccount;
    }

    public void setUseraccount(String useraccount) {
        this.useraccount = useraccount;
    }

    /**
     * Builds the text from the fifteen fields invitenormal through useraccount, in declaration
     * order. areaIsOk, isCheckIn, allRecommendNumber and rewardEntrance are not included, so logs
     * of this string do not show them.
     */
    @Override
    public String toString() {
        return "UserBeans{" +
                "invitenormal='" + invitenormal + '\'' +
                ", ishidden='" + ishidden + '\'' +
                ", headimage='" + headimage + '\'' +
                ", goodsid='" + goodsid + '\'' +
                ", mobile='" + mobile + '\'' +
                ", shopName='" + shopName + '\'' +
                ", invitegolddiamondnormal='" + invitegolddiamondnormal + '\'' +
                ", invitegolddiamondmerchant='" + invitegolddiamondmerchant + '\'' +
                ", invitenormalmerchant='" + invitenormalmerchant + '\'' +
                ", userlevel='" + userlevel + '\'' +
                ", partner='" + partner + '\'' +
                ", serviceofficer='" + serviceofficer + '\'' +
                ", nickname='" + nickname + '\'' +
                ", golddiamondexpiretime='" + golddiamondexpiretime + '\'' +
                ", useraccount='" + useraccount + '\'' +
                '}';
    }
}
