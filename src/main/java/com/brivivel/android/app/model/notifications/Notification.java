package com.brivivel.android.app.model.notifications;

/**
 * A notification of an event to the user.
 */
public class Notification {
    public String id;
    public String event;

    public String getId() {
        return id;
    }

    public String getEvent() {
        return event;
    }
}
