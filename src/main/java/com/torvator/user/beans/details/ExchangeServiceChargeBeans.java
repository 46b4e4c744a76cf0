/*
 * Holds six values with field initialisers, so a new instance reads amt "0", poundage 0, type "0",
 * exchangeId "-1" and an empty deduction and merchantPayId rather than null.
 */
package com.torvator.user.beans.details;

import java.io.Serializable;

public class ExchangeServiceChargeBeans  implements Serializable {
    private  String amt ="0";
    /**
     * poundage is the only numeric field; amt stays a String, so combining the two requires
     * parsing amt first.
     */
    private double poundage=0;
    private String type="0";
    private String deduction="";
    private String exchangeId="-1";
    private String merchantPayId="";
    public String getMerchantPayId() {
        return merchantPayId;
    }

    public void setMerchantPayId(String merchantPayId) {
        this.merchantPayId = merchantPayId;
    }
    public String getExchangeId() {
        return exchangeId;
    }

    public void setExchangeId(String exchangeId) {
        this.exchangeId = exchangeId;
    }


    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public double getPoundage() {
        return poundage;
    }

    public void setPoundage(double poundage) {
        this.poundage = poundage;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeduction() {
        return deduction;
    }

    public void setDeduction(String deduction) {
        this.deduction = deduction;
    }

    @Override
    public String toString() {
        // Prints four of the six fields, with deduction unquoted and the double shown in decimal
        // form. A new instance gives ExchangeServiceChargeBeans{amt='0', poundage=0.0, type='0',
        // deduction=}.
        return "ExchangeServiceChargeBeans{" +
                "amt='" + amt + '\'' +
                ", poundage=" + poundage +
                ", type='" + type + '\'' +
                ", deduction=" + deduction +
                '}';
    }
}
