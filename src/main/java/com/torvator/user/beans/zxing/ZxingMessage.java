package com.torvator.user.beans.zxing;

/**
 * EventBus event with a scanned code: type "zxing" and the scanned text as content.
 */
public class ZxingMessage {
    private final String type;
    private final String content;

    public ZxingMessage(String type, String content) {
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
