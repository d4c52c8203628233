/*
 * No-argument RxJava action that, when run, tells the captured adapter that the row at the
 * captured position changed, so RecyclerView rebinds only that row.
 */
package com.brivivel.android.app.adapters;

final class LeaderboardItemChangedAction implements rx.functions.Action0 {
    private final LeaderboardAttendeeAdapter adapter;
    private final int position;

    private LeaderboardItemChangedAction(LeaderboardAttendeeAdapter adapter,
                                         int position) {

        this.adapter = adapter;
        this.position = position;
    }

    public static rx.functions.Action0 create(LeaderboardAttendeeAdapter adapter, int position) {
        return new LeaderboardItemChangedAction(adapter, position);
    }

    @Override
    public void call() {
        adapter.notifyItemChanged(position);
    }
}
