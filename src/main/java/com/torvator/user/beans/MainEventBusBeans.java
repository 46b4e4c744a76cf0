/*
 * A mutable Serializable holder of a single type string, null until setType is called.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class MainEventBusBeans implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
