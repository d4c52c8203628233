package com.brivivel.android.app.adapters;

/**
 * Captures the position when it is created, so it refreshes that index even if the list has
 * shifted since.
 */
final class LeaderboardItemChangedAction implements rx.c.a_2 {
    private final LeaderboardAttendeeAdapter adapter;
    private final int position;

    private LeaderboardItemChangedAction(LeaderboardAttendeeAdapter adapter,
                                         int position) {

        this.adapter = adapter;
        this.position = position;
    }

    public static rx.c.a_2 create(LeaderboardAttendeeAdapter adapter, int position) {
        return new LeaderboardItemChangedAction(adapter, position);
    }

    @Override
    public void a() {
        adapter.notifyItemChanged(position);
    }
}
