package com.torvator.user.beans;

/**
 * EventBus event choosing the home tab icon: event "1" or "2".
 */
public class RadioButtonBeans {
    private final String event;

    public RadioButtonBeans(String event) {
        this.event = event;
    }

    public String getEvent() {
        return event;
    }
}
