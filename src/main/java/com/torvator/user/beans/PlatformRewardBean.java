/*
 * Holds one reward record: year, week number, wt and mt values, a balance, a creation time and a
 * status, all as Strings. year, weekNum and balance have only getters, so they are filled by
 * reflection or deserialization; the other four can also be set.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class PlatformRewardBean implements Serializable {
    /**
     * year and weekNum are separate Strings, and nothing here turns them into a date.
     */
    private String year;
    private String weekNum;
    private String wt;
    private String mt;
    private String balance;
    private String createTime;
    private String status;

    public String getYear() {
        return year;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public String getWt() {
        return wt;
    }

    public void setWt(String wt) {
        this.wt = wt;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public String getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
