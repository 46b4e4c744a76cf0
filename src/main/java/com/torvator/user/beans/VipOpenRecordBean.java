/*
 * Serializable record of one membership card purchase: amounts, consumption figures, weights,
 * payment details, card name, stream number and start, end, create and pay times. All values are
 * held as Strings with plain accessors, and no field is parsed, converted or validated, so formats
 * are whatever was set. Unlike several sibling beans, it defines no toString.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class VipOpenRecordBean implements Serializable {


    /**
     * amount : 1
     * consumeMt : 1
     * consumeRt : 1
     * createTime : 2019-10-21 14:04:26
     * endTime : 2021-01-25
     * memberCardName : 初心者会员
     * mt : 0
     * payTime : 1103666666666
     * paymentWay : 1
     * startTime : 2020-09-25
     * streamNo : 5db361aaa9b5950f3b49f31f201911211256520001
     * wt : 1
     */

    private String amount;
    /**
     * consumeComm and payLoginName are not in the sample above, and like every field here they
     * read null until set.
     */
    private String consumeComm;
    private String consumeMt;
    private String consumeRt;
    /**
     * Time fields are plain text, and the sample mixes a date-with-time form with date-only forms,
     * so format checks belong to the caller.
     */
    private String createTime;
    private String endTime;
    private String memberCardName;
    private String mt;
    private String payLoginName;
    private String payTime;
    private String paymentWay;
    private String startTime;
    private String streamNo;
    /**
     * mt and wt are text like the amounts and need parsing before arithmetic; Integer.parseInt
     * throws NumberFormatException on null or empty text.
     */
    private String wt;

    public String getConsumeComm() {
        return consumeComm;
    }

    public void setConsumeComm(String consumeComm) {
        this.consumeComm = consumeComm;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getConsumeMt() {
        return consumeMt;
    }

    public void setConsumeMt(String consumeMt) {
        this.consumeMt = consumeMt;
    }

    public String getConsumeRt() {
        return consumeRt;
    }

    public void setConsumeRt(String consumeRt) {
        this.consumeRt = consumeRt;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMemberCardName() {
        return memberCardName;
    }

    public void setMemberCardName(String memberCardName) {
        this.memberCardName = memberCardName;
    }

    public String getMt() {
        return mt;
    }

    public void setMt(String mt) {
        this.mt = mt;
    }

    public String getPayLoginName() {
        return payLoginName;
    }

    public void setPayLoginName(String payLoginName) {
        this.payLoginName = payLoginName;
    }

    /**
     * payTime is text as well, and any conversion to a time value is left to the caller.
     */
    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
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

    public String getWt() {
        return wt;
    }

    public void setWt(String wt) {
        this.wt = wt;
    }

}
