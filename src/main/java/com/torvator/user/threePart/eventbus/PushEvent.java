package com.torvator.user.threePart.eventbus;

/**
 * EventBus event for a tapped push notification; message is the notification's payload.
 */
public class PushEvent {
    private final String message;

    public PushEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
