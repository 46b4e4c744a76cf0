package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class NewExclusiveBean implements Serializable {
    private List<NewcomerList> newcomerList;
    private List<SeckillList> seckillList;

    public List<NewcomerList> getNewcomerList() {
        return newcomerList;
    }

    public void setNewcomerList(List<NewcomerList> newcomerList) {
        this.newcomerList = newcomerList;
    }

    public List<SeckillList> getSeckillList() {
        return seckillList;
    }

    public void setSeckillList(List<SeckillList> seckillList) {
        this.seckillList = seckillList;
    }

    public static class NewcomerList implements Serializable {
        private String name;
        private String image;
        private String price;
        private String discountPrice;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }
    }

    public static class SeckillList implements Serializable {
        private String name;
        private String image;
        private String price;
        private String discountPrice;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(String discountPrice) {
            this.discountPrice = discountPrice;
        }
    }
}
