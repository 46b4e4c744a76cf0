/*
 * A holder for the nested ListBean of indicator items; the outer class has no state. Each item's
 * name, type and extend have setters, while isBackBtn, goodsId and classifyId are read-only.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class HomeShopIndicatorBeans implements Serializable {

    public static class ListBean implements Serializable {
        private String name;
        private String type;
        /**
         * extend is free text that can be replaced, and no parsing happens here.
         */
        private String extend;
        /**
         * isBackBtn is a string, not a boolean, so callers comparing it must handle null for unset
         * items.
         */
        private String isBackBtn;
        private String goodsId;
        /**
         * goodsId and classifyId are separate ids without setters, and nothing here says which one
         * applies for a given type.
         */
        private String classifyId;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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
