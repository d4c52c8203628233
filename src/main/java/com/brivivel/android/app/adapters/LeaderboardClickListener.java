/*
 * Click listener bound to one row. It captures the adapter and the row position at creation and,
 * on click, passes both with the clicked view to LeaderboardAttendeeAdapter.handleItemClick.
 */
package com.brivivel.android.app.adapters;

import android.view.View;

final class LeaderboardClickListener implements View.OnClickListener {
    private final LeaderboardAttendeeAdapter adapter;
    /**
     * Fixed at creation, so the listener keeps reporting this position until a new listener is
     * created.
     */
    private final int position;

    private LeaderboardClickListener(LeaderboardAttendeeAdapter adapter,
                                     int position) {

        this.adapter = adapter;
        this.position = position;
    }

    public static View.OnClickListener create(LeaderboardAttendeeAdapter adapter, int position) {
        return new LeaderboardClickListener(adapter, position);
    }

    @Override
    public void onClick(View v) {
        LeaderboardAttendeeAdapter.handleItemClick(adapter, position, v);
    }
}
