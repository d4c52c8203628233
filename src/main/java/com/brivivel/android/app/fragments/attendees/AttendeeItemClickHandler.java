/*
 * Wraps AttendeeFragment.openAttendeeProfile as an Rx Action1. It holds the fragment so each
 * tapped attendee reaches the static method along with it.
 */
package com.brivivel.android.app.fragments.attendees;

import com.brivivel.android.app.model.attendee.Attendee;

/**
 * Opens the profile of the attendee tapped in the list.
 */
final class AttendeeItemClickHandler implements rx.functions.Action1<Attendee> {
    private final AttendeeFragment fragment;

    private AttendeeItemClickHandler(AttendeeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returned as the plain Action1 type. The constructor is private, so this is the only way to
     * build one.
     */
    public static rx.functions.Action1<Attendee> create(AttendeeFragment fragment) {
        return new AttendeeItemClickHandler(fragment);
    }

    @Override
    public void call(Attendee attendee) {
        AttendeeFragment.openAttendeeProfile(fragment, attendee);
    }
}
