/*
 * Captures a source Observable and, for each emitted Set of ids, returns
 * FavoritesNotesPagerFragment.favoritesCounts for that source and set. Every id set is paired with
 * the same source.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.Set;

final class FavoritesCountsMapper implements rx.functions.Func1 {
    private final rx.Observable source;

    private FavoritesCountsMapper(rx.Observable source) {
        this.source = source;
    }

    public static rx.functions.Func1 create(rx.Observable source) {
        return new FavoritesCountsMapper(source);
    }

    @Override
    public Object call(Object ids) {
        return FavoritesNotesPagerFragment.favoritesCounts(source, (Set) ids);
    }
}
