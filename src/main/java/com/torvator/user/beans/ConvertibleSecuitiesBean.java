/*
 * A card list: one shared cardUrl plus an ArrayList of CardListInfo entries. Each entry holds ids,
 * names, numbers, a date, an amount, two links and a status, all as strings. id, shopName, cardNo,
 * url and status have setters; the other entry fields are read-only here.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConvertibleSecuitiesBean implements Serializable {
    private String cardUrl;
    /**
     * Java serialization of this object needs every element to be serializable, which holds
     * because CardListInfo implements Serializable.
     */
    private ArrayList<CardListInfo> cardListInfo;

    public String getCardUrl() {
        return cardUrl;
    }

    /**
     * Returns the internal list itself, so adding or removing entries through it changes this
     * object.
     */
    public ArrayList<CardListInfo> getCardListInfo() {
        return cardListInfo;
    }

    public static class CardListInfo implements Serializable {
        private String id;
        private String shopName;
        private String cardName;
        private String cardNo;
        /**
         * card and cardNo are separate fields, and nothing here links their values.
         */
        private String card;
        /**
         * cardDate and cardMoney are text, so any date or amount check is the caller's job.
         */
        private String cardDate;
        private String cardMoney;
        private String url;
        /**
         * url and jumpUrl are separate links, and only url can be replaced.
         */
        private String jumpUrl;
        /**
         * setStatus accepts any string, including null, because no set of allowed values is
         * enforced here.
         */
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

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCard() {
            return card;
        }

        public String getCardDate() {
            return cardDate;
        }

        public String getCardMoney() {
            return cardMoney;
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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
