/*
 * Serializable page of gift-card transaction history: a list of GiftCardRecords plus a PageOut
 * with page number, page size and total, every value kept as a String. Both nested types are
 * non-static inner classes. Each instance therefore belongs to an enclosing TradingRecordBean and
 * must be created through one. Serializing a nested object also writes that enclosing bean.
 */
package com.torvator.user.beans;

import java.io.Serializable;
import java.util.List;

public class TradingRecordBean implements Serializable {

    /**
     * Null until set, with no empty-list default, so callers iterating it need a null check.
     */
    private  List<GiftCardRecords> giftCardRecords;
    private  PageOut pageOut;

    public List<GiftCardRecords> getGiftCardRecords() {
        return giftCardRecords;
    }

    public void setGiftCardRecords(List<GiftCardRecords> giftCardRecords) {
        this.giftCardRecords = giftCardRecords;
    }

    public PageOut getPageOut() {
        return pageOut;
    }

    public void setPageOut(PageOut pageOut) {
        this.pageOut = pageOut;
    }

    /**
     * One transaction row. amt, tranTime, tranState and tranType are raw text and are neither
     * parsed nor validated here.
     */
    public  class  GiftCardRecords implements Serializable {
        private  String tranDesc;
        private  String amt;
        private  String tranState;
        private  String tranTime;
        private  String tranType;
        private  String upOrderNum;


        public String getTranDesc() {
            return tranDesc;
        }

        public void setTranDesc(String tranDesc) {
            this.tranDesc = tranDesc;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }
        public String getAmt() {
            return amt;
        }

        public void setTranState(String tranState) {
            this.tranState = tranState;
        }
        public String getTranState() {
            return tranState;
        }

        public void setTranTime(String tranTime) {
            this.tranTime = tranTime;
        }
        public String getTranTime() {
            return tranTime;
        }

        public void setTranType(String tranType) {
            this.tranType = tranType;
        }
        public String getTranType() {
            return tranType;
        }

        public void setUpOrderNum(String upOrderNum) {
            this.upOrderNum = upOrderNum;
        }
        public String getUpOrderNum() {
            return upOrderNum;
        }
    }
    /**
     * pageno, pagesize and sum are Strings, so paging math such as a last-page test needs
     * Integer.parseInt first. That call throws NumberFormatException on null or empty text.
     */
    public   class PageOut implements Serializable {
        private  String pageno;
        private  String pagesize;
        private  String sum;

        public void setPageno(String pageno) {
            this.pageno = pageno;
        }
        public String getPageno() {
            return pageno;
        }

        public void setPagesize(String pagesize) {
            this.pagesize = pagesize;
        }
        public String getPagesize() {
            return pagesize;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }
        public String getSum() {
            return sum;
        }
    }
}
