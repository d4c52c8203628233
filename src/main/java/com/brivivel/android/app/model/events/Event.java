package com.brivivel.android.app.model.events;

import java.io.Serializable;

/**
 * An event of the hub, with what the signed-in user has to do with it.
 */
public class Event implements Serializable {
    public String id;
    public EventCard card;
    public boolean attended;
    public Attendance attendee;

    public String id() {
        return id;
    }

    public EventCard card() {
        return card;
    }

    public boolean attended() {
        return attended;
    }

    public Attendance attendee() {
        return attendee;
    }

    /**
     * Treats a missing attendance record as not checked in, so callers need no null check.
     */
    public boolean checkedIn() {
        return attendee != null && attendee.checkedIn;
    }

    public static class Attendance implements Serializable {
        public boolean checkedIn;
    }
}
