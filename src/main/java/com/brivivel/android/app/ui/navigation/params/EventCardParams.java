/*
 * Parameters for an event's card screen: the event, plus the event code the user typed, which the
 * single-argument create leaves null.
 */
package com.brivivel.android.app.ui.navigation.params;

import com.brivivel.android.app.model.events.Event;

import java.io.Serializable;

/**
 * Opens an event's card, with the event code the user gave for it (may be null).
 */
public class EventCardParams implements Serializable {
    private final Event event;
    private final String providedEventCode;

    private EventCardParams(Event event, String providedEventCode) {
        this.event = event;
        this.providedEventCode = providedEventCode;
    }

    public static EventCardParams create(Event event) {
        return new EventCardParams(event, null);
    }

    public static EventCardParams create(Event event, String providedEventCode) {
        return new EventCardParams(event, providedEventCode);
    }

    public Event event() {
        return event;
    }

    /**
     * Reads through the event, so it needs a non-null event.
     */
    public String eventId() {
        return event.id();
    }

    public String providedEventCode() {
        return providedEventCode;
    }
}
