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

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankIcon() {
        return bankIcon;
    }

    public void setBankIcon(String bankIcon) {
        this.bankIcon = bankIcon;
    }

    public String getBankBackImage() {
        return bankBackImage;
    }

    public void setBankBackImage(String bankBackImage) {
        this.bankBackImage = bankBackImage;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }
}
