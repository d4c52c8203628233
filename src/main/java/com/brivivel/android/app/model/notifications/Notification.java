/*
 * A notification record that names its event by an id string and carries a badge and an event
 * card. The getters expose only the id and the event.
 */
package com.brivivel.android.app.model.notifications;

import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.model.profile.Badge;

/**
 * A notification of an event to the user.
 */
public class Notification {
    public String id;
    public String event;
    public String text;
    public Badge badge;
    public EventCard card;

    public String getId() {
        return id;
    }

    public String getEvent() {
        return event;
    }
}
