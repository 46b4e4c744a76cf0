/*
 * A page of goods entries: a PageBean plus a list of nested ListBean items, each with an id, a
 * name, an image and an amount as strings. Only the list can be replaced through setList; the page
 * object stays as received.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class AllShopsBeans implements Serializable {
    private PageBean page;
    private List<ListBean> list;

    public PageBean getPage() {
        return page;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the reference that is passed in, not a copy, so later changes to the caller's list
     * show up here.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }


    public static class ListBean implements Serializable {
        private String goodsId;
        private String goodsName;
        private String goodsImg;
        /**
         * goodsAmount is a string, so any numeric use needs parsing by the caller, along with null
         * handling for unset items.
         */
        private String goodsAmount;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImg() {
            return goodsImg;
        }

        public String getGoodsAmount() {
            return goodsAmount;
        }
    }
}
