/*
 * Holds a list of gift cards, each with a card number and a card amount as strings. Only cardNo
 * has a setter, so the amount stays as received.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class CardActivateBean implements Serializable {
    /**
     * The class has no setter for this field, so the list is null unless it was filled from
     * outside.
     */
    private List<SalesGiftCards> salesGiftCards;

    public List<SalesGiftCards> getSalesGiftCards() {
        return salesGiftCards;
    }

    public static class SalesGiftCards implements Serializable {
        private String cardNo;
        private String cardAmt;

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public String getCardAmt() {
            return cardAmt;
        }
    }
}
