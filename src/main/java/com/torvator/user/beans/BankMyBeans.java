/*
 * A read-only view of a bank card: bank name, card number, branch name and image, all strings.
 * With no setters, the values come only from outside the class's methods, and the card number is
 * returned exactly as stored.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class BankMyBeans implements Serializable {
    private String bankname;
    private String bankcardno;
    private String bankBranchName;
    private String bankImage;

    public String getBankname() {
        return bankname;
    }

    public String getBankcardno() {
        return bankcardno;
    }

    public String getBankBranchName() {
        return bankBranchName;
    }

    public String getBankImage() {
        return bankImage;
    }
}
