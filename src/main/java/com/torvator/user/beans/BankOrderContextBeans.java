/*
 * A mutable record of one bank order: a type, amounts and a fee as strings, an apply time, int
 * number and taskScore, a long streamNo and a message. The amount fields are text, so sums or
 * comparisons need parsing by callers.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class BankOrderContextBeans implements Serializable {
    private String type;
    /**
     * edMoney, actualAccount and serviceFee are separate strings, and nothing here checks that one
     * follows from the others.
     */
    private String edMoney;
    private String actualAccount;
    private String applyTime;
    /**
     * number and taskScore default to 0 when never set, which cannot be told apart from a real
     * zero.
     */
    private int number;
    private String serviceFee;
    /**
     * As a long, streamNo cannot keep leading zeros, so it shows as 123 and never as 000123; it
     * also defaults to 0 when unset.
     */
    private long streamNo;
    private String bankMessage;
    private int taskScore;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getEdMoney() {
        return edMoney;
    }

    public void setEdMoney(String edMoney) {
        this.edMoney = edMoney;
    }

    public String getActualAccount() {
        return actualAccount;
    }

    public void setActualAccount(String actualAccount) {
        this.actualAccount = actualAccount;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(String applyTime) {
        this.applyTime = applyTime;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public long getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(long streamNo) {
        this.streamNo = streamNo;
    }

    public String getBankMessage() {
        return bankMessage;
    }

    public void setBankMessage(String bankMessage) {
        this.bankMessage = bankMessage;
    }

    public int getTaskScore() {
        return taskScore;
    }

    public void setTaskScore(int taskScore) {
        this.taskScore = taskScore;
    }
}
