/*
 * Serializable detail of one membership recharge: create, start, expire and pay times, a day
 * count, a recharge type and a stream number. All seven are Strings with plain accessors, and
 * toString prints them in declaration order.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class VipParticularsBean implements Serializable {

    /**
     * createTime : 2019/10/17
     * days : 12
     * expireTime : 2020-09-22
     * payTime : 1103666666666
     * rechargeType : 金钻会员
     * startTime : 2020-09-22
     * streamNo : 2039193465621431123
     */

    private String createTime;
    /**
     * The day count is text, so it needs Integer.parseInt before use, which throws
     * NumberFormatException on null or empty input.
     */
    private String days;
    /**
     * The sample above shows createTime with slashes and the other dates with hyphens, so one date
     * pattern may not parse every field.
     */
    private String expireTime;
    private String payTime;
    private String rechargeType;
    private String startTime;
    private String streamNo;

    /**
     * Sits before the accessors and names every field explicitly, so a newly added field must also
     * be added here to show up in logs.
     */
    @Override
    public String toString() {
        return "VipParticularsBean{" +
                "createTime='" + createTime + '\'' +
                ", days='" + days + '\'' +
                ", expireTime='" + expireTime + '\'' +
                ", payTime='" + payTime + '\'' +
                ", rechargeType='" + rechargeType + '\'' +
                ", startTime='" + startTime + '\'' +
                ", streamNo='" + streamNo + '\'' +
                '}';
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }
}
