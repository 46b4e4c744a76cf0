/*
 * Holds two int values, flag and recType, each with a getter and a setter. As primitives they read
 * 0 when never set, so a 0 cannot be told apart from an absent value.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class PhoneSwitchBeans implements Serializable {
    private int flag;
    private int recType;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getRecType() {
        return recType;
    }

    public void setRecType(int recType) {
        this.recType = recType;
    }
}
