/*
 * Stateless mapper that turns a LeaderboardAttendee into a list item through
 * LeaderboardAttendeeAdapter.buildItem.
 */
package com.brivivel.android.app.adapters;

import com.brivivel.android.app.model.attendee.LeaderboardAttendee;

@SuppressWarnings("unchecked")
final class LeaderboardAttendeeFunc implements rx.functions.Func1 {
    /**
     * With no fields, one eagerly built instance is shared by every caller of getInstance.
     */
    private static final LeaderboardAttendeeFunc instance = new LeaderboardAttendeeFunc();

    private LeaderboardAttendeeFunc() {

    }

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object attendee) {
        return LeaderboardAttendeeAdapter.buildItem((LeaderboardAttendee) attendee);
    }
}
