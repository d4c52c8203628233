package com.brivivel.android.app.model.attendee;

/**
 * Just what a mention needs of an attendee.
 */
public class AttendeeStripped {
    public String id;
    public String firstName;
    public String lastName;
    public String company;
    public String position;

    public String getId() {
        return id;
    }

    /**
     * A missing first or last name shows as the text "null", e.g. "X null".
     */
    public String getName() {
        return firstName + " " + lastName;
    }
}
