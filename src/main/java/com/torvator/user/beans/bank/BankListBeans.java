/*
 * One bound card as listed: bindCardId, the only field with a setter, plus the bank's name, icon
 * and back image, the card number and a card type, all Strings. The fields that can only be read
 * are null on a new object.
 */
package com.torvator.user.beans.bank;

import java.io.Serializable;

public class BankListBeans implements Serializable {
    private String bindCardId;
    private String bankName;
    private String bankCardNumber;
    private String bankIcon;
    private String bankBackImage;
    private String cardType;

    public String getBindCardId() {
        return bindCardId;
    }

    public void setBindCardId(String bindCardId) {
        this.bindCardId = bindCardId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public String getBankBackImage() {
        return bankBackImage;
    }

    public String getCardType() {
        return cardType;
    }
}
