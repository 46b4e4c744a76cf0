/*
 * Wraps a list of payment-way entries. Each entry has an id, a name, a status, six rate and amount
 * strings and an isSelect flag for the chosen row. The list has only a getter, so it is filled by
 * reflection or deserialization and stays null if the source leaves it out.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class NewSelectPayBean implements Serializable {
    /**
     * Null until filled, so iterating it without a null check fails.
     */
    private List<MemberPaymentWayInfos> memberPaymentWayInfos;

    public List<MemberPaymentWayInfos> getMemberPaymentWayInfos() {
        return memberPaymentWayInfos;
    }

    public static class MemberPaymentWayInfos implements Serializable {
        private String id;
        private String name;
        private String status;
        /**
         * The rate and amount figures are Strings, so any math on them needs parsing and a null
         * check first.
         */
        private String usableRt;
        private String usableComm;
        private String consumeRt;
        private String consumeMt;
        private String consumeComm;
        /**
         * Not sent by the server; the adapter keeps the chosen row here (read directly and through
         * setSelect).
         */
        public boolean isSelect = false;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getUsableRt() {
            return usableRt;
        }

        public String getUsableComm() {
            return usableComm;
        }

        public String getConsumeRt() {
            return consumeRt;
        }

        public String getConsumeMt() {
            return consumeMt;
        }

        public String getConsumeComm() {
            return consumeComm;
        }

        /**
         * There is no isSelect() getter. The flag starts false on every new entry and changes only
         * here or by a direct write to the public field.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
