/*
 * Holds a list of shop entries, each a nested ShoplistBean of plain strings. Within an entry only
 * img and score have setters; the other fields are read-only through this class's methods.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class ActivityDetailsShopBeans implements Serializable {
    /**
     * The class has no setter for this field, so getShoplist returns null unless the list was
     * filled from outside, for example by deserialization.
     */
    private List<ShoplistBean> shoplist;

    public List<ShoplistBean> getShoplist() {
        return shoplist;
    }

    /**
     * Being a static nested class, an entry holds no reference to an outer instance, so each one
     * can be created or serialized on its own.
     */
    public static class ShoplistBean implements Serializable {
        private String shopname;
        private String img;
        private String score;
        private String address;
        private String distance;

        public String getShopname() {
            return shopname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        /**
         * shopid and merchantid are declared after the methods but are ordinary fields; both are
         * read-only here.
         */
        private String shopid;
        private String merchantid;

        public String getShopid() {
            return shopid;
        }

        public String getMerchantid() {
            return merchantid;
        }
    }
}
