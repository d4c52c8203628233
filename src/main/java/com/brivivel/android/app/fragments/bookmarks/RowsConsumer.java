/*
 * RxJava action that hands each emitted Triple, with the captured fragment, to
 * FavoritesFragment.addRows. A value that is not a Triple fails at the cast.
 */
package com.brivivel.android.app.fragments.bookmarks;

import com.brivivel.android.app.utils.Triple;

final class RowsConsumer implements rx.functions.Action1 {
    private final FavoritesFragment fragment;

    private RowsConsumer(FavoritesFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(FavoritesFragment fragment) {
        return new RowsConsumer(fragment);
    }

    @Override
    public void call(Object section) {
        FavoritesFragment.addRows(fragment, (Triple) section);
    }
}
