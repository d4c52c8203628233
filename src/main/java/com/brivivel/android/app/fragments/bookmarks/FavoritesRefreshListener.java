/*
 * Connects SwipeRefreshLayout's pull-to-refresh callback to FavoritesFragment.refresh for one
 * fragment. Each onRefresh call from the layout leads to exactly one refresh call.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.support.v4.widget.SwipeRefreshLayout;

final class FavoritesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    private final FavoritesFragment fragment;

    private FavoritesRefreshListener(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public static SwipeRefreshLayout.OnRefreshListener create(FavoritesFragment fragment) {
        return new FavoritesRefreshListener(fragment);
    }

    @Override
    public void onRefresh() {
        FavoritesFragment.refresh(fragment);
    }
}
