/*
 * Adapts pull to refresh to AttendeeFragment.refreshAttendees, passing the fragment it was created
 * with on every refresh.
 */
package com.brivivel.android.app.fragments.attendees;

/**
 * Reloads the attendees when the list is pulled.
 */
final class AttendeeRefreshHandler implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    private final AttendeeFragment fragment;

    private AttendeeRefreshHandler(AttendeeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The private constructor leaves this factory as the only entry point.
     */
    public static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener create(AttendeeFragment fragment) {
        return new AttendeeRefreshHandler(fragment);
    }

    @Override
    public void onRefresh() {
        AttendeeFragment.refreshAttendees(fragment);
    }
}
