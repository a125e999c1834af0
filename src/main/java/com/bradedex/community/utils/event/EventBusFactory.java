/*
 * Hands out the default EventBus, so every caller shares one bus.
 */
package com.bradedex.community.utils.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusFactory {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
