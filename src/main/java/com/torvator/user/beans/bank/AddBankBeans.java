/*
 * The fields of a card binding: card number, phone, name and idCardNum, which a caller sets, plus
 * bindCardId and bindCardRedirectUrl. All are Strings and nothing checks them, so formatting and
 * validating the card and id numbers is left to the caller.
 */
package com.torvator.user.beans.bank;

import java.io.Serializable;

public class AddBankBeans implements Serializable {
    private String cardNumber;
    private String phoneNumber;
    private String name;
    private String idCardNum;
    private String bindCardId;
    /**
     * This field has only a getter, so no code here sets it, and it is null on a new object.
     */
    private String bindCardRedirectUrl;

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public String getBindCardId() {
        return bindCardId;
    }

    public void setBindCardId(String bindCardId) {
        this.bindCardId = bindCardId;
    }

    public String getBindCardRedirectUrl() {
        return bindCardRedirectUrl;
    }
}
