/*
 * A page of commodity entries: a PageBean and a list of nested ListBean items, each with a name,
 * image, price, goods type, reward score and link. Only the list, and each item's name and image,
 * can be changed through setters.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class BusinessDistrictCommodityListBeans implements Serializable {
    private PageBean page;
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the reference that is passed in, so the caller and this object share one list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }


    public static class ListBean implements Serializable {
        private String name;
        private String image;
        /**
         * price and rewardScore are strings, so arithmetic on them needs parsing and must handle
         * null for unset items.
         */
        private String price;
        /**
         * goodsType is plain text, and callers, not this class, decide what each value selects.
         */
        private String goodsType;
        private String rewardScore;
        private String goodsUrl;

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

        public String getGoodsType() {
            return goodsType;
        }

        public String getRewardScore() {
            return rewardScore;
        }

        public String getGoodsUrl() {
            return goodsUrl;
        }
    }
}
