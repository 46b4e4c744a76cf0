/*
 * Details for one goods item: a nested GoodsBean plus two lists of image strings, topimgs and
 * detailimg. The outer fields are read-only here. GoodsBean has setters for goodsid, currencyType,
 * merchantid, shopid, collectionstate and phone, so a caller can change those on the received
 * object without touching the rest.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailsBeans implements Serializable {
    private GoodsBean goods;
    /**
     * topimgs and detailimg are separate lists; either may be null or empty, and each is returned
     * without copying.
     */
    private List<String> topimgs;
    private List<String> detailimg;

    public GoodsBean getGoods() {
        return goods;
    }

    public List<String> getTopimgs() {
        return topimgs;
    }

    public List<String> getDetailimg() {
        return detailimg;
    }

    public static class GoodsBean implements Serializable {
        private String goodsid;
        private String goodsname;
        private String goodsimg;
        /**
         * goodsamount is text, so any price math needs parsing first.
         */
        private String goodsamount;
        private String goodsdesc;
        private String goodstype;
        /**
         * currencyType is free text that setCurrencyType can replace, and nothing here checks it
         * against goodsamount.
         */
        private String currencyType;
        /**
         * paymentid, merchantid and shopid are separate ids, and only merchantid and shopid can be
         * replaced.
         */
        private String paymentid;
        private String merchantid;
        private String shopid;
        /**
         * address and distance are read-only strings; distance is not computed here, so it shows
         * whatever was stored.
         */
        private String address;
        private String distance;
        private String addresslineimg;
        /**
         * collectionstate can be changed in place through its setter without affecting other
         * fields; its allowed values are not fixed here.
         */
        private String collectionstate;
        /**
         * phone is returned exactly as stored, with no formatting here.
         */
        private String phone;

        public String getGoodsid() {
            return goodsid;
        }

        public void setGoodsid(String goodsid) {
            this.goodsid = goodsid;
        }

        public String getGoodsname() {
            return goodsname;
        }

        public String getGoodsimg() {
            return goodsimg;
        }

        public String getGoodsamount() {
            return goodsamount;
        }

        public String getGoodsdesc() {
            return goodsdesc;
        }

        public String getGoodstype() {
            return goodstype;
        }

        public String getCurrencyType() {
            return currencyType;
        }

        public void setCurrencyType(String currencyType) {
            this.currencyType = currencyType;
        }

        public String getPaymentid() {
            return paymentid;
        }

        public String getMerchantid() {
            return merchantid;
        }

        public void setMerchantid(String merchantid) {
            this.merchantid = merchantid;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getAddresslineimg() {
            return addresslineimg;
        }

        public String getCollectionstate() {
            return collectionstate;
        }

        public void setCollectionstate(String collectionstate) {
            this.collectionstate = collectionstate;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
