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

    public void setUsableBonus(String usableBonus) {
        this.usableBonus = usableBonus;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        private String paymentWayId;
        private String paymentWayName;
        private String isShow;

        public String getPaymentWayId() {
            return paymentWayId;
        }

        public void setPaymentWayId(String paymentWayId) {
            this.paymentWayId = paymentWayId;
        }

        public String getPaymentWayName() {
            return paymentWayName;
        }

        public void setPaymentWayName(String paymentWayName) {
            this.paymentWayName = paymentWayName;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }
    }
}
