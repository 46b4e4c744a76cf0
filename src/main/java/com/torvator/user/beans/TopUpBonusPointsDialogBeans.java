/*
 * Carries one fee amount as a String, which can only be read and is null on a new object.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class TopUpBonusPointsDialogBeans implements Serializable {
    private String feeAmount;

    public String getFeeAmount() {
        return feeAmount;
    }
}
