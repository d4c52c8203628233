package com.brivivel.android.app.fragments.bookmarks;

/**
 * Forwards each emitted Boolean to the fragment bridge; a null emission passes through the cast
 * unchanged.
 */
final class BooleanConsumer implements rx.functions.Action1 {
    private final FavoritesFragment fragment;

    private BooleanConsumer(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FavoritesFragment fragment) {
        return new BooleanConsumer(fragment);
    }

    @Override
    public void call(Object o) {
        FavoritesFragment.setRefreshing(fragment, (Boolean) o);
    }
}
