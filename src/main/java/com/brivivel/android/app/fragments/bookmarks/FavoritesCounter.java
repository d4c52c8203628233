/*
 * Fixes a Set of ids and maps each emitted List of briefcases through
 * FavoritesNotesPagerFragment.countFavorites. The same set is used for every list.
 */
package com.brivivel.android.app.fragments.bookmarks;

import java.util.List;
import java.util.Set;

final class FavoritesCounter implements rx.functions.Func1 {
    private final Set ids;

    private FavoritesCounter(Set ids) {
        this.ids = ids;
    }

    public static rx.functions.Func1 create(Set ids) {
        return new FavoritesCounter(ids);
    }

    @Override
    public Object call(Object briefcases) {
        return FavoritesNotesPagerFragment.countFavorites(ids, (List) briefcases);
    }
}
