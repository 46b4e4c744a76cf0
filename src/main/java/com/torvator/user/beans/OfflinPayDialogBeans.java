/*
 * Holds a usable bonus and a balance as Strings, plus a list of payment ways, each with an id, a
 * name and an isShow value. Only the list can be replaced, through setList; everything else is
 * read-only from Java.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class OfflinPayDialogBeans implements Serializable {
    private String usableBonus;
    private String balance;
    private List<ListBean> list;

    public String getUsableBonus() {
        return usableBonus;
    }

    public String getBalance() {
        return balance;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Shares its simple name with ListBean types in other classes of this package, so it has to be
     * qualified by its outer class wherever more than one is imported.
     */
    public static class ListBean implements Serializable {
        private String paymentWayId;
        private String paymentWayName;
        /**
         * A String, not a boolean, and null when absent.
         */
        private String isShow;

        public String getPaymentWayId() {
            return paymentWayId;
        }

        public String getPaymentWayName() {
            return paymentWayName;
        }

        public String getIsShow() {
            return isShow;
        }
    }
}
