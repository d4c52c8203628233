/*
 * Forwards each pull to refresh of the leaderboard to LeaderboardFragment.reloadLeaderboard with
 * the captured fragment.
 */
package com.brivivel.android.app.fragments.attendees;

/**
 * Reloads the leaderboard when the list is pulled.
 */
final class LeaderboardRefreshHandler implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {
    private final LeaderboardFragment fragment;

    private LeaderboardRefreshHandler(LeaderboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The only factory, since the constructor is private.
     */
    public static android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener create(LeaderboardFragment fragment) {
        return new LeaderboardRefreshHandler(fragment);
    }

    @Override
    public void onRefresh() {
        LeaderboardFragment.reloadLeaderboard(fragment);
    }
}
