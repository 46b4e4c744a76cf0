package com.torvator.user.beans;

import java.io.Serializable;

public class RadioButtonBeans implements Serializable {
    private String event;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
