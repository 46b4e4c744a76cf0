/*
 * Two lists of records, presentRecordInfos and rePresentRecordInfos, where each entry has a head
 * image, a login name, a changeCertificate string and a send date. Both lists are read-only here
 * and are returned without copying.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class GiveAwayBean implements Serializable {
    private List<PresentRecordInfos> presentRecordInfos;
    /**
     * The two lists are independent; nothing in code links an entry in one to an entry in the
     * other.
     */
    private List<RePresentRecordInfos> rePresentRecordInfos;

    public List<PresentRecordInfos> getPresentRecordInfos() {
        return presentRecordInfos;
    }

    public List<RePresentRecordInfos> getRePresentRecordInfos() {
        return rePresentRecordInfos;
    }

    /**
     * PresentRecordInfos has only getters, so its entries cannot be changed through this class.
     */
    public static class PresentRecordInfos implements Serializable {
        private String headImg;
        /**
         * Here the name field is reLoginName, while the other record type uses loginName, so code
         * that moves data between the two must map the names by hand.
         */
        private String reLoginName;
        private String changeCertificate;
        private String sendDate;

        public String getHeadImg() {
            return headImg;
        }

        public String getReLoginName() {
            return reLoginName;
        }

        public String getChangeCertificate() {
            return changeCertificate;
        }

        public String getSendDate() {
            return sendDate;
        }
    }

    /**
     * Same shape as PresentRecordInfos but a separate type; only loginName has a setter.
     */
    public static class RePresentRecordInfos implements Serializable {
        private String headImg;
        private String loginName;
        private String changeCertificate;
        /**
         * sendDate is text, so ordering records by it needs parsing or one fixed format.
         */
        private String sendDate;

        public String getHeadImg() {
            return headImg;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public String getChangeCertificate() {
            return changeCertificate;
        }

        public String getSendDate() {
            return sendDate;
        }
    }
}
