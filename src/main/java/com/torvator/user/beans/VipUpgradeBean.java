/*
 * Serializable model for the membership upgrade screen. It bundles a list of purchasable member
 * goods, the state of a receivable membership and the current user's membership info. The three
 * nested types are non-static inner classes, so each instance is bound to an enclosing
 * VipUpgradeBean and is built through one. Serializing a nested object also serializes that
 * enclosing bean. Every value is a String except the selection flag on each goods entry.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class VipUpgradeBean implements Serializable {
    /**
     * Null until set, with no empty-list default, so check for null before iterating.
     */
    private List<MemberGoodInfos> memberGoodInfos;
    private ReceiveMemberInfo receiveMemberInfo;
    private UserMemberInfo userMemberInfo;

    public List<MemberGoodInfos> getMemberGoodInfos() {
        return memberGoodInfos;
    }

    public void setMemberGoodInfos(List<MemberGoodInfos> memberGoodInfos) {
        this.memberGoodInfos = memberGoodInfos;
    }

    public ReceiveMemberInfo getReceiveMemberInfo() {
        return receiveMemberInfo;
    }

    public void setReceiveMemberInfo(ReceiveMemberInfo receiveMemberInfo) {
        this.receiveMemberInfo = receiveMemberInfo;
    }

    public UserMemberInfo getUserMemberInfo() {
        return userMemberInfo;
    }

    public void setUserMemberInfo(UserMemberInfo userMemberInfo) {
        this.userMemberInfo = userMemberInfo;
    }

    /**
     * isReceiveMember is a text flag and days is a text count; neither is parsed here, so callers
     * compare or parse them.
     */
    public class  ReceiveMemberInfo implements Serializable {
        private  String days;
        private  String image;
        private  String isReceiveMember;

        public void setDays(String days) {
            this.days = days;
        }
        public String getDays() {
            return days;
        }

        public void setImage(String image) {
            this.image = image;
        }
        public String getImage() {
            return image;
        }

        public void setIsReceiveMember(String isReceiveMember) {
            this.isReceiveMember = isReceiveMember;
        }
        public String getIsReceiveMember() {
            return isReceiveMember;
        }
    }

    /**
     * Holds the user's login name, mobile and validity as text; validTime is returned exactly as
     * set, with no date parsing.
     */
    public  class  UserMemberInfo implements Serializable {
        private  String headImage;
        private  String image;
        private  String isMember;
        private  String loginName;
        private  String mobile;
        private  String validTime;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setIsMember(String isMember) {
            this.isMember = isMember;
        }
        public String getIsMember() {
            return isMember;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }
        public String getLoginName() {
            return loginName;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
        public String getMobile() {
            return mobile;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }
    }

    /**
     * One purchasable goods option. amount and originalAmount are price text, and rewardMt and
     * rewardWt are text values; all are left unparsed.
     */
    public class MemberGoodInfos implements Serializable {
        private  String amount;
        private  String goodId;
        private  String goodName;
        private  String label;
        private  String originalAmount;
        private  String rewardMt;
        private  String rewardWt;
        /**
         * Public and mutable, starting false. It is read and written both directly and through
         * isSelect() and setSelect(), which touch this same field. Nothing here clears the other
         * entries when one is selected, so any single-choice rule lives in the code that sets it.
         */
        public boolean isSelect=false;

        public String getRewardMt() {
            return rewardMt;
        }

        public void setRewardMt(String rewardMt) {
            this.rewardMt = rewardMt;
        }

        public String getRewardWt() {
            return rewardWt;
        }

        public void setRewardWt(String rewardWt) {
            this.rewardWt = rewardWt;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Assigns the field without a this. prefix, which works because the parameter is named
         * select rather than isSelect.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
        public String getAmount() {
            return amount;
        }

        public void setGoodId(String goodId) {
            this.goodId = goodId;
        }
        public String getGoodId() {
            return goodId;
        }

        public void setGoodName(String goodName) {
            this.goodName = goodName;
        }
        public String getGoodName() {
            return goodName;
        }

        public void setLabel(String label) {
            this.label = label;
        }
        public String getLabel() {
            return label;
        }

        public void setOriginalAmount(String originalAmount) {
            this.originalAmount = originalAmount;
        }
        public String getOriginalAmount() {
            return originalAmount;
        }
    }

}
