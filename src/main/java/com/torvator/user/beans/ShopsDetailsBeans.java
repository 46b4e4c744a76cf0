/*
 * Details of one shop: a MerchantBean with the shop's identity, rating, address, contact and
 * coordinates, and a list of PhotosBean image entries. Only photos can be replaced through a
 * setter, while merchant can only be read and is null on a new object. Both nested types implement
 * Serializable, because Java serialization of the outer object needs every non-transient field's
 * value to be serializable.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class ShopsDetailsBeans implements Serializable {
    private MerchantBean merchant;
    private List<PhotosBean> photos;

    public MerchantBean getMerchant() {
        return merchant;
    }

    public List<PhotosBean> getPhotos() {
        return photos;
    }

    /**
     * Stores the reference it is given without copying it, so later changes to that list show
     * through getPhotos.
     */
    public void setPhotos(List<PhotosBean> photos) {
        this.photos = photos;
    }

    public static class MerchantBean implements Serializable {
        private String merchantid;
        private String shopname;
        private String loginName;
        private String score;
        private String address;
        /**
         * Distance is a String, so this class fixes no unit or number format for it, and sorting
         * it as text puts "10" before "9".
         */
        private String distance;
        private String mark;
        private String img;
        private String phone;
        /**
         * Every merchant field is a String, and the ones with only a getter stay null on a new
         * object.
         */
        private String collectionstatus;
        /**
         * Both coordinates are Strings and start null, so a caller must check for null and parse
         * them before using them as numbers.
         */
        private String lat;
        private String lng;

        public String getMerchantid() {
            return merchantid;
        }

        public void setMerchantid(String merchantid) {
            this.merchantid = merchantid;
        }

        public String getShopname() {
            return shopname;
        }

        public String getLoginName() {
            return loginName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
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

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCollectionstatus() {
            return collectionstatus;
        }

        public void setCollectionstatus(String collectionstatus) {
            this.collectionstatus = collectionstatus;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }
    }

    public static class PhotosBean implements Serializable {
        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
