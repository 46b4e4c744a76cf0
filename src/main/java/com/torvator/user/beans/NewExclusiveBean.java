/*
 * Groups two item types inside an empty outer class. NewcomerList and SeckillList have the same
 * four fields: name, image, price and discountPrice. They share no base type, so code that shows
 * both must handle each separately, and a field added to one is missing from the other. In both,
 * only name and image have setters, while the two prices have getters only.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class NewExclusiveBean implements Serializable {

    public static class NewcomerList implements Serializable {
        private String name;
        private String image;
        /**
         * Both prices are Strings, so comparing price with discountPrice or doing any arithmetic
         * on them needs parsing and null handling by the reader.
         */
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

        public String getDiscountPrice() {
            return discountPrice;
        }
    }

    /**
     * A field-for-field copy of NewcomerList, kept as a separate class, so an instance of one
     * cannot be passed where the other is expected.
     */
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

        public String getDiscountPrice() {
            return discountPrice;
        }
    }
}
