/*
 * RxJava action that passes each emitted Boolean, with the captured fragment, to
 * FavoritesFragment.setRefreshing. This lets a stream drive the refreshing state.
 */
package com.brivivel.android.app.fragments.bookmarks;

final class RefreshingConsumer implements rx.functions.Action1 {
    private final FavoritesFragment fragment;

    private RefreshingConsumer(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FavoritesFragment fragment) {
        return new RefreshingConsumer(fragment);
    }

    @Override
    public void call(Object refreshing) {
        FavoritesFragment.setRefreshing(fragment, (Boolean) refreshing);
    }
}
