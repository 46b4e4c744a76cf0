/*
 * Wraps one nested, fully mutable row type for a contact list: name, mobile, a sort key, a send
 * time, three int codes and a checked flag. The outer class has no state of its own.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class AddressBookBeans implements Serializable {

    /**
     * Every field has a getter and a setter, so a change made through one reference is seen by
     * every holder of the same instance.
     */
    public static class MobileBookDetailsBean implements Serializable {
        private String name;
        private String mobile;
        /**
         * Nothing here derives sortLetters from name, so changing the name leaves the sort key as
         * it was until it is set separately.
         */
        private String sortLetters;
        private String sendTime;
        /**
         * flag, recType and head default to 0 until they are set, and this class gives no meaning
         * to any of their values.
         */
        private int flag;
        private int recType;
        private int head;
        /**
         * checked starts false and changes only through setChecked.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getSortLetters() {
            return sortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.sortLetters = sortLetters;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public int getRecType() {
            return recType;
        }

        public void setRecType(int recType) {
            this.recType = recType;
        }

        public int getHead() {
            return head;
        }

        public void setHead(int head) {
            this.head = head;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
