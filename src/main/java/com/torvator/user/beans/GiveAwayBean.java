package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class GiveAwayBean implements Serializable {
    private List<PresentRecordInfos> presentRecordInfos;
    private List<RePresentRecordInfos> rePresentRecordInfos;

    public List<PresentRecordInfos> getPresentRecordInfos() {
        return presentRecordInfos;
    }

    public void setPresentRecordInfos(List<PresentRecordInfos> presentRecordInfos) {
        this.presentRecordInfos = presentRecordInfos;
    }

    public List<RePresentRecordInfos> getRePresentRecordInfos() {
        return rePresentRecordInfos;
    }

    public void setRePresentRecordInfos(List<RePresentRecordInfos> rePresentRecordInfos) {
        this.rePresentRecordInfos = rePresentRecordInfos;
    }

    public static class PresentRecordInfos implements Serializable {
        private String headImg;
        private String reLoginName;
        private String changeCertificate;
        private String sendDate;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getReLoginName() {
            return reLoginName;
        }

        public void setReLoginName(String reLoginName) {
            this.reLoginName = reLoginName;
        }

        public String getChangeCertificate() {
            return changeCertificate;
        }

        public void setChangeCertificate(String changeCertificate) {
            this.changeCertificate = changeCertificate;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }
    }

    public static class RePresentRecordInfos implements Serializable {
        private String headImg;
        private String loginName;
        private String changeCertificate;
        private String sendDate;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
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

        public void setChangeCertificate(String changeCertificate) {
            this.changeCertificate = changeCertificate;
        }

        public String getSendDate() {
            return sendDate;
        }

        public void setSendDate(String sendDate) {
            this.sendDate = sendDate;
        }
    }
}
