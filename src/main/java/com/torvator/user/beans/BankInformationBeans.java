/*
 * A mutable pair of strings, name and time. The time is kept as text, so any date handling is left
 * to callers.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class BankInformationBeans implements Serializable {
    private String name;
    private String time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
