package com.torvator.user.beans.details;

import java.io.Serializable;

public class ExchangeFrxtPayBeans implements Serializable {
    private String sysPaymentId;
    private String sysPaymentName;
    /**
     * Not sent by the server; the adapter keeps the chosen row here (read directly and through
     * setSelect).
     */
    public boolean isSelect = false;

    public String getSysPaymentId() {
        return sysPaymentId;
    }

    public String getSysPaymentName() {
        return sysPaymentName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
