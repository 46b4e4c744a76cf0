/*
 * A read-only set of three strings: blance, rate and cfLimit. None is parsed here, so any
 * calculation from them needs numeric conversion by callers.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class ExchangeIntegralBean implements Serializable {
    private String blance;
    private String rate;
    private String cfLimit;

    public String getBlance() {
        return blance;
    }

    public String getRate() {
        return rate;
    }

    public String getCfLimit() {
        return cfLimit;
    }
}
