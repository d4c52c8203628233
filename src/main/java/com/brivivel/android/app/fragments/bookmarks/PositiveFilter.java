/*
 * Shared stateless test that asks FavoritesNotesPagerFragment.isPositive about each emitted
 * Integer count.
 */
package com.brivivel.android.app.fragments.bookmarks;

final class PositiveFilter implements rx.functions.Func1 {
    private static final PositiveFilter instance = new PositiveFilter();

    private PositiveFilter() {}

    public static rx.functions.Func1 getInstance() {
        return instance;
    }

    @Override
    public Object call(Object count) {
        return FavoritesNotesPagerFragment.isPositive((Integer) count);
    }
}
