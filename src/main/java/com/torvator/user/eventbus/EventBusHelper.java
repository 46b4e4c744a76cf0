/*
 * Registers with and unregisters from the default EventBus, each guarded by isRegistered so that
 * repeated calls do nothing. register still throws if the subscriber's class has no @Subscribe
 * methods.
 */
package com.torvator.user.eventbus;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    public static void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
