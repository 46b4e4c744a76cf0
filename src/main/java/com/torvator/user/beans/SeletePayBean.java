/*
 * An empty outer class grouping DataBean, a selectable option with a code, a description and a
 * selected flag. code and select have setters, while des has only a getter.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class SeletePayBean implements Serializable {

    public static class DataBean implements Serializable {
        private String code;
        private String des;
        /**
         * A primitive boolean, so every new DataBean starts unselected.
         */
        private boolean select;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDes() {
            return des;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
