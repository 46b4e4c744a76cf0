/*
 * A read-only holder of a single paramStatus string, with no setter.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class PbsypaBeans implements Serializable {
    private String paramStatus;

    public String getParamStatus() {
        return paramStatus;
    }
}
