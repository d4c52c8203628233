/*
 * Plain attendee data read through public fields. getId fulfils Identifiable, so attendees can be
 * matched by id.
 */
package com.brivivel.android.app.model.attendee;

import com.brivivel.android.app.data.Identifiable;
import com.brivivel.android.app.model.profile.Badge;

/**
 * A person attending the hub's events, as others see them.
 */
public class Attendee implements Identifiable {
    public String id;
    public boolean isBanned;
    public String firstName;
    public String lastName;
    public String company;
    public String position;
    public int points;
    public Badge badge;
    public String iconUrl;

    public boolean isBanned() {
        return isBanned;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String toString() {
        // A null part prints as "null". For example, first name "Sam" with no last name gives "Sam
        // null".
        return firstName + " " + lastName;
    }
}
