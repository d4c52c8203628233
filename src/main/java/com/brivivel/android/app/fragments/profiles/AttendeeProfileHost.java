package com.brivivel.android.app.fragments.profiles;

import com.brivivel.android.app.model.attendee.Attendee;

import rx.Observable;

/**
 * A screen about one attendee.
 */
public interface AttendeeProfileHost {
    /**
     * Subscribing need not start a new request, because AttendeeProfileFragment returns a cached
     * observable.
     */
    Observable<Attendee> getAttendeeObservable();
}
