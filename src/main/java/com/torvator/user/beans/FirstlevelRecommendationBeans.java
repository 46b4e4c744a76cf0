/*
 * Holds two levels of counts (countUser, countMerchant and their Two variants), a PageBean, and a
 * list of RecUserListBean entries for recommended users. The outer fields are read-only here.
 * Entries have setters for most of their fields, so a received list can be edited in place.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class FirstlevelRecommendationBeans implements Serializable {
    /**
     * The counts are strings, so totals need parsing: joining "3" and "4" as strings gives "34",
     * not 7.
     */
    private String countUser;
    private String countMerchant;
    /**
     * The Two variants are separate fields, and nothing here derives them from the list or from
     * the first-level counts.
     */
    private String countTwoUser;
    private String countTwoMerchant;
    private PageBean page;
    private List<RecUserListBean> recUserList;

    public String getCountUser() {
        return countUser;
    }

    public String getCountMerchant() {
        return countMerchant;
    }

    public String getCountTwoUser() {
        return countTwoUser;
    }

    public String getCountTwoMerchant() {
        return countTwoMerchant;
    }

    public PageBean getPage() {
        return page;
    }

    /**
     * Returns the live list, not a copy, and returns null when the list was never filled.
     */
    public List<RecUserListBean> getRecUserList() {
        return recUserList;
    }


    /**
     * Each entry has its own countUser, which has no setter and is not linked in code to the outer
     * countUser.
     */
    public static class RecUserListBean implements Serializable {
        private String userid;
        private String headimg;
        private String nickName;
        private String loginName;
        /**
         * mobile is stored and returned exactly as given; nothing here checks or formats it.
         */
        private String mobile;
        /**
         * userGrade has only a getter while userIdentity can be set; both are free text.
         */
        private String userGrade;
        private String userIdentity;
        /**
         * createTime is text, so sorting entries by it as strings orders them correctly only when
         * all values share one format.
         */
        private String createTime;
        private String countUser;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUserGrade() {
            return userGrade;
        }

        public String getUserIdentity() {
            return userIdentity;
        }

        public void setUserIdentity(String userIdentity) {
            this.userIdentity = userIdentity;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCountUser() {
            return countUser;
        }
    }
}
