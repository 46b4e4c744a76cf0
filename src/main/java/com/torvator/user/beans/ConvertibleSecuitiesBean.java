package com.torvator.user.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConvertibleSecuitiesBean implements Serializable {
    private String cardUrl;
    private ArrayList<CardListInfo> cardListInfo;

    public String getCardUrl() {
        return cardUrl;
    }

    public void setCardUrl(String cardUrl) {
        this.cardUrl = cardUrl;
    }

    public ArrayList<CardListInfo> getCardListInfo() {
        return cardListInfo;
    }

    public void setCardListInfo(ArrayList<CardListInfo> cardListInfo) {
        this.cardListInfo = cardListInfo;
    }

    public static class CardListInfo implements Serializable {
        private String id;
        private String shopName;
        private String cardName;
        private String cardNo;
        private String card;
        private String cardDate;
        private String cardMoney;
        private String url;
        private String jumpUrl;
        private String status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getCardDate() {
            return cardDate;
        }

        public void setCardDate(String cardDate) {
            this.cardDate = cardDate;
        }

        public String getCardMoney() {
            return cardMoney;
        }

        public void setCardMoney(String cardMoney) {
            this.cardMoney = cardMoney;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
