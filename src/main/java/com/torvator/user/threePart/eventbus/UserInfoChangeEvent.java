package com.torvator.user.threePart.eventbus;

/**
 * EventBus event with no payload.
 */
public class UserInfoChangeEvent {
}
