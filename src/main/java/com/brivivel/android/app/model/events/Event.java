package com.brivivel.android.app.model.events;

import java.io.Serializable;

/**
 * An event of the hub, with what the signed-in user has to do with it.
 */
public class Event implements Serializable {
    public String id;
    public EventCard card;
    /**
     * The user joined the event at some time.
     */
    public boolean attended;
    /**
     * The user's attendance; null when the user never joined, or nobody is signed in.
     */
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
     * The user is in the event now: joined and not checked out.
     */
    public boolean checkedIn() {
        return attendee != null && attendee.checkedIn;
    }

    public static class Attendance implements Serializable {
        public boolean checkedIn;
    }
}
