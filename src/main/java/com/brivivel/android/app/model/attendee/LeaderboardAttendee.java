package com.brivivel.android.app.model.attendee;

/**
 * An attendee on the event's leaderboard, with the points earned.
 */
public class LeaderboardAttendee extends Attendee {
}
