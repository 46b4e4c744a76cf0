/*
 * Carries a single authInfo string, which can be read but has no setter in this class.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class AliZhiFuBaoBeans implements Serializable {
    private String authInfo;

    public String getAuthInfo() {
        return authInfo;
    }
}
