/*
 * Serializable holder for an order's streamNo and web_cash_address strings; only streamNo has a
 * setter.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class AcknowledgementOfOrderBuybeans implements Serializable {
    private String streamNo;
    private String web_cash_address;

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public String getWeb_cash_address() {
        return web_cash_address;
    }
}
