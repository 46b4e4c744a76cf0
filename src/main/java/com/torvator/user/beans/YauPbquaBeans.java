/*
 * Groups nine String values as one serializable holder that callers fill and read field by field.
 * No value is parsed, checked or defaulted here, so unset fields stay null.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class YauPbquaBeans implements Serializable {

    /**
     * dayBonus, dayBonusStatus and dayBonusTotal are three independent Strings, and nothing here
     * derives one from another, so each has to be set on its own.
     */
    private String dayBonus;
    /**
     * The status is text rather than a boolean, so checks against it are String comparisons that
     * must handle null.
     */
    private String dayBonusStatus;
    private String dayBonusTotal;
    /**
     * Numeric-looking fields are Strings too, so adding usablebalance to usablebonus needs
     * parsing: Double.parseDouble("12.50") gives 12.5, while a null value throws.
     */
    private String offlinescore;
    private String usablebalance;
    private String usablecloud;
    private String usablebluescore;
    private String usabletaskscore;
    private String usablebonus;

    public String getDayBonus() {
        return dayBonus;
    }

    public void setDayBonus(String dayBonus) {
        this.dayBonus = dayBonus;
    }

    public String getOfflinescore() {
        return offlinescore;
    }

    public void setOfflinescore(String offlinescore) {
        this.offlinescore = offlinescore;
    }

    public String getUsablebalance() {
        return usablebalance;
    }

    public void setUsablebalance(String usablebalance) {
        this.usablebalance = usablebalance;
    }

    public String getUsablecloud() {
        return usablecloud;
    }

    public void setUsablecloud(String usablecloud) {
        this.usablecloud = usablecloud;
    }

    public String getUsabletaskscore() {
        return usabletaskscore;
    }

    public void setUsabletaskscore(String usabletaskscore) {
        this.usabletaskscore = usabletaskscore;
    }

    public String getDayBonusStatus() {
        return dayBonusStatus;
    }

    public void setDayBonusStatus(String dayBonusStatus) {
        this.dayBonusStatus = dayBonusStatus;
    }

    public String getUsablebluescore() {
        return usablebluescore;
    }

    public void setUsablebluescore(String usablebluescore) {
        this.usablebluescore = usablebluescore;
    }

    public String getDayBonusTotal() {
        return dayBonusTotal;
    }

    public void setDayBonusTotal(String dayBonusTotal) {
        this.dayBonusTotal = dayBonusTotal;
    }

    public String getUsablebonus() {
        return usablebonus;
    }

    public void setUsablebonus(String usablebonus) {
        this.usablebonus = usablebonus;
    }
}
