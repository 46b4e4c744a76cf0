/*
 * Holds a bindCardId, a pay password and a sign, all Strings. payPwd can be set but has no getter,
 * so code here never reads it back, while the other two can be both set and read.
 */
package com.torvator.user.beans.bank;

import java.io.Serializable;

public class TradePbsxyubcBeans implements Serializable {
    private String bindCardId;
    private String payPwd;
    private String sign;

    public String getBindCardId() {
        return bindCardId;
    }

    public void setBindCardId(String bindCardId) {
        this.bindCardId = bindCardId;
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
