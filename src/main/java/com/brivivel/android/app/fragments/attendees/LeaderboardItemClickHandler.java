/*
 * Turns a tapped leaderboard row into a call of LeaderboardFragment.onAttendeeClicked, passing the
 * fragment kept since creation.
 */
package com.brivivel.android.app.fragments.attendees;

import com.brivivel.android.app.model.attendee.LeaderboardAttendee;

/**
 * Hands the leaderboard row tapped to the presenter.
 */
final class LeaderboardItemClickHandler implements rx.functions.Action1<LeaderboardAttendee> {
    private final LeaderboardFragment fragment;

    private LeaderboardItemClickHandler(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Exposed only as Action1. The private constructor makes this factory the single way to create
     * one.
     */
    public static rx.functions.Action1<LeaderboardAttendee> create(LeaderboardFragment fragment) {
        return new LeaderboardItemClickHandler(fragment);
    }

    @Override
    public void call(LeaderboardAttendee attendee) {
        LeaderboardFragment.onAttendeeClicked(fragment, attendee);
    }
}
