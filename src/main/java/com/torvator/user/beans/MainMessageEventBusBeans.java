package com.torvator.user.beans;

/**
 * EventBus event for the home shop page: type "110" shows content as a message bar.
 */
public class MainMessageEventBusBeans {
    private final String type;
    private final String content;

    public MainMessageEventBusBeans(String type, String content) {
        this.type = type;
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
