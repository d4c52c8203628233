package com.brivivel.android.app.model.attendee;

/**
 * A person attending the hub's events, as others see them.
 */
public class Attendee {
    public String id;
    public String firstName;
    public String lastName;
    public String company;
    public String position;
    public boolean isBanned;

    public boolean isBanned() {
        return isBanned;
    }
}
