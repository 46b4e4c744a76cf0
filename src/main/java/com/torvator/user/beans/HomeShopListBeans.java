/*
 * A list of shop items, each a ListBean with type, goods name, image, amount, extend, isBackBtn,
 * goodsId and classifyId strings. setList can replace the whole list; within an item only type and
 * extend can be changed.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class HomeShopListBeans implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the reference that is passed in, so a caller that later clears its own list also
     * empties this one.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Shares most field names with HomeShopIndicatorBeans.ListBean but is a separate type, so
     * values must be copied field by field between the two.
     */
    public static class ListBean implements Serializable {
        private String type;
        private String goodsName;
        private String goodsImage;
        /**
         * goodsAmount is text, so arithmetic on it needs parsing and null handling.
         */
        private String goodsAmount;
        private String extend;
        /**
         * isBackBtn is a string flag with no setter in this type.
         */
        private String isBackBtn;
        private String goodsId;
        private String classifyId;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public String getGoodsAmount() {
            return goodsAmount;
        }

        public String getExtend() {
            return extend;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public String getIsBackBtn() {
            return isBackBtn;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getClassifyId() {
            return classifyId;
        }
    }
}
