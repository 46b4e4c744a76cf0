/*
 * Carries one read-only state string, which is null until it is filled from outside.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class HomeCardActivateBean implements Serializable {
    private String state;

    public String getState() {
        return state;
    }
}
