package com.brivivel.android.app.model.attendee;

/**
 * A person attending the hub's events, as others see them.
 */
public class Attendee {
    public String id;
    public boolean isBanned;

    public boolean isBanned() {
        return isBanned;
    }
}
