/*
 * Describes one payment way: a way value, a name, a code, a flag, an icon and an intentType. Only
 * intentType has a setter, so it is the one field Java code can assign after the others are filled
 * by reflection or deserialization.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class MyPurseTwoBeans implements Serializable {
    private String payWay;
    private String payWayName;
    private String payWayCode;
    /**
     * A String, so a missing flag is null rather than false.
     */
    private String payWayFlag;
    private String payWayIcon;
    private String intentType;

    public String getPayWay() {
        return payWay;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public String getPayWayCode() {
        return payWayCode;
    }

    public String getPayWayFlag() {
        return payWayFlag;
    }

    public String getPayWayIcon() {
        return payWayIcon;
    }

    public String getIntentType() {
        return intentType;
    }

    public void setIntentType(String intentType) {
        this.intentType = intentType;
    }
}
