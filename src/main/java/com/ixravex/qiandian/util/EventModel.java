/*
 * Message holding an EventType and an optional payload that no method changes after construction.
 * The one-argument constructor leaves the payload null, so receivers must check getObject for null
 * and cast it.
 */
package com.ixravex.qiandian.util;

/**
 * EventBus message: an EventType and an optional payload.
 */
public class EventModel {

    private EventType type;
    private Object object;

    public EventModel(EventType type) {
        this.type = type;
    }

    public EventModel(EventType type, Object object) {
        this.type = type;
        this.object = object;
    }

    public EventType getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
