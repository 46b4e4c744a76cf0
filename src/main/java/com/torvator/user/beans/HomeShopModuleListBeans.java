/*
 * Item records for a module list, nested in a holder class that has no fields of its own. ListBean
 * carries a title, a name, a String icon, a numeric iconId, an extend value, a back-button value
 * and a module type. BigListBean carries only name, icon, extend and moduleType. Both are
 * Serializable value holders with no logic, and nothing here checks or derives any field.
 */
package com.torvator.user.beans;

import java.io.Serializable;

/**
 * Only groups the two nested types, so other code names them as HomeShopModuleListBeans.ListBean
 * and HomeShopModuleListBeans.BigListBean.
 */
public class HomeShopModuleListBeans implements Serializable {

    public static class ListBean implements Serializable {
        private String title;
        private String name;
        private String icon;
        /**
         * A primitive int, so it reads 0 when never set while the String fields stay null; a 0
         * here cannot be told apart from an absent value.
         */
        private int iconId;
        private String extend;
        /**
         * Kept as a String rather than a boolean, so it is null, not false, when absent. It has no
         * setter, so it is filled only by reflection or deserialization.
         */
        private String isBackBtn;
        private String moduleType;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public int getIconId() {
            return iconId;
        }

        public void setIconId(int iconId) {
            this.iconId = iconId;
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

        public String getModuleType() {
            return moduleType;
        }

        public void setModuleType(String moduleType) {
            this.moduleType = moduleType;
        }
    }

    /**
     * Has ListBean's fields minus title, iconId and isBackBtn. The two types share no base class,
     * so a field added to one does not appear in the other.
     */
    public static class BigListBean implements Serializable {
        private String name;
        private String icon;
        private String extend;
        private String moduleType;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getExtend() {
            return extend;
        }

        public void setExtend(String extend) {
            this.extend = extend;
        }

        public String getModuleType() {
            return moduleType;
        }

        public void setModuleType(String moduleType) {
            this.moduleType = moduleType;
        }
    }
}
